/*
 * One ChildFlowBase subclass serves five registration steps chosen by kind: company, demo mode,
 * documents, success and vehicle info. Each kind has its own name, skip rule and run action. run
 * starts a subscription only while the step is active. The documents and vehicle info kinds hand
 * their results to DocumentsResultConsumer and VehicleInfoResultConsumer, which advance or go
 * back. The skip rules read the order channel's profile, settings, uploads map and account status,
 * together with the host's businessReady flag.
 */
package app.driver.registration;

import app.actions.CompletionAction;
import app.api.State;
import app.lists.ListUtils;
import app.core.SourceSupplier;
import app.dialog2.SwitchConsumer;
import app.flow.FlowStep;
import app.handler.OrderChannelController;
import app.handlers.ErrorConsumer;
import app.log.BaseLogger;
import app.messages2.DriverProfile2;
import app.messages2.DriverSettings;
import app.messages2.ServiceSpaceType;
import app.phoneverification.ChildFlowBase;
import app.phoneverification.CompanyCheckHandler;
import app.phoneverification.StartupController;
import app.presentation.ActionRunnable;
import app.session4.Transition;
import app.steps.StepRegistry;

import io.reactivex.rxjava3.core.i_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import messages.AccountStatus;
import messages.ProfileDocument;

public final class RegistrationStep extends ChildFlowBase {

    // 0 company, 1 demo mode, 2 documents, 3 registration success, any other vehicle info
    public final int kind;

    /**
     * This constructor always makes the demo mode step (kind 1). The marker constructor below
     * always makes the company step (kind 0) and ignores the marker itself.
     */
    public RegistrationStep(RegistrationFlowController host) {
        super(host);
        this.kind = 1;
    }

    public RegistrationStep(RegistrationFlowController host, int kind) {
        super(host);
        this.kind = kind;
    }

    public RegistrationStep(RegistrationFlowController host, Object marker) {
        super(host);
        this.kind = 0;
    }

    @Override
    public final String getName() {
        switch (this.kind) {
            case 0:
                return "CompanyStep";
            case 1:
                return "DemoModeEnabledStep";
            case 2:
                return "DocumentsStep";
            case 3:
                return "RegistrationSuccessStep";
            default:
                return "VehicleInfoStep";
        }
    }

    @Override
    public final void onLeave() {
        // Only the documents kind and kind 4, which RegistrationFlowController uses for vehicle
        // info, dismiss the progress indicator when the step is left.
        switch (this.kind) {
            case 2:
                this.getProgress().dismiss();
                break;
            case 4:
                this.getProgress().dismiss();
        }

    }

    @Override
    public final void onFinish() {
        // The demo mode step leaves out the base onFinish; every other kind runs it.
        switch (this.kind) {
            case 1:
                break;
            default:
                super.onFinish();
        }

    }

    @Override
    public final boolean canSkip() {
        switch (this.kind) {
            case 0:
                return false;
            case 1: {
                RegistrationFlowController controller = (RegistrationFlowController) this.host;
                DriverProfile2 profile = (DriverProfile2) ((OrderChannelController) controller.getOrderChannel()).profile;
                // The demo mode step is shown once, and only to drivers in the demo space
                return Boolean.parseBoolean(this.host.locationSettings.preferences.get("DEMO_MODE_STEP_WAS_SHOWN"))
                        || profile == null
                        || profile.spaceType != ServiceSpaceType.DEMO;
            }
            case 2: {
                OrderChannelController channel = (OrderChannelController) ((RegistrationFlowController) this.host).getOrderChannel();
                // A null document list counts as empty, so a profile without one lets the step be
                // skipped.
                List documents = ((DriverProfile2) channel.profile).documents;
                if (documents == null) {
                    documents = Collections.emptyList();
                }

                // A non-null entry in this map for a document's code counts that document as
                // supplied, just as content on the document does.
                HashMap uploads = channel.ordersById;
                // A required document that is neither on file nor uploaded keeps the step open
                Iterator requiredIterator = ListUtils.toIterable(documents).iterator();
                while (requiredIterator.hasNext()) {
                    ProfileDocument document = (ProfileDocument) requiredIterator.next();
                    if (document.content == null && !document.optional && uploads.get(document.code) == null) {
                        return false;
                    }
                }

                // Missing optional documents keep it open too unless they may be skipped
                if (!((DriverSettings) channel.driverSettings).optionalDocumentsSkippable) {
                    Iterator optionalIterator = ListUtils.toIterable(documents).iterator();
                    while (optionalIterator.hasNext()) {
                        ProfileDocument document = (ProfileDocument) optionalIterator.next();
                        if (document.content == null && document.optional && uploads.get(document.code) == null) {
                            return false;
                        }
                    }
                }

                return true;
            }
            case 3: {
                RegistrationFlowController controller = (RegistrationFlowController) this.host;
                // The success step is skipped once the account is anything other than
                // NOT_ACTIVATED and businessReady is set; while either condition fails, the step
                // runs.
                return ((OrderChannelController) controller.getOrderChannel()).accountStatus != AccountStatus.NOT_ACTIVATED && controller.businessReady;
            }
            default:
                // Vehicle info, like any kind outside 0 to 3, is skipped as soon as businessReady
                // is set.
                return ((RegistrationFlowController) this.host).businessReady;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Every kind checks isActive before subscribing, so calling run on an inactive
                // step starts nothing.
                if (this.isActive()) {
                    i_2 result = this.subscribeWith(new SourceSupplier(8, this), new State(11, this));
                    BaseLogger logger = this.logger;
                    result.g(new ErrorConsumer(logger, 3)).subscribe(new CompanyCheckHandler(this, 0), new CompanyCheckHandler(this, 1), new CompletionAction(6, this));
                }
                break;
            case 1:
                if (this.isActive()) {
                    this.subscribeCompletable(new SourceSupplier(9, this), new State(12, this)).subscribe(new CompletionAction(7, this));
                }
                break;
            case 2:
                if (this.isActive()) {
                    this.subscribeWith(new SourceSupplier(27, this), new SwitchConsumer(5, this)).subscribe(new DocumentsResultConsumer(this, 0), new DocumentsResultConsumer(this, 1), new ActionRunnable(14, this));
                }
                break;
            case 3:
                if (this.isActive()) {
                    // The success kind subscribes with no handlers, so no outcome is passed back
                    // to this step.
                    this.subscribeCompletable(new SourceSupplier(28, this), new SwitchConsumer(6, this)).subscribe();
                }
                break;
            default:
                if (this.isActive()) {
                    this.subscribeWith(new SourceSupplier(29, this), new SwitchConsumer(7, this)).subscribe(new VehicleInfoResultConsumer(this, 0), new VehicleInfoResultConsumer(this, 1), new ActionRunnable(15, this));
                }
        }

    }

    /**
     * The locked flag is set directly before the resets and cleared through setLocked after them, so
     * the registry stays locked while both steps reset.
     */
    public final void applyLeftToRightLayout() {
        // The transition is set before the resets, so it is already in place while they run.
        StartupController host = this.host;
        host.transition = Transition.LEFT_TO_RIGHT;
        StepRegistry registry = host.stepRegistry;
        registry.locked = true;
        FlowStep profileStep = host.profileStep;
        profileStep.reset();
        host.termsStep.reset();
        registry.setLocked(false);
    }
}
