/*
 * Startup controller for driver registration that builds its step list in the constructor and
 * wires itself to the order channel while started. Most steps are inserted into the shared step
 * registry at insertIndex, so they keep the order in which they are added. The success step is
 * added at endIndex instead. onStart registers with the location settings and subscribes three
 * DriverDataConsumer instances; onStop unregisters again.
 */
package app.driver.registration;

import app.core.PresenterContext;
import app.handler.OrderChannelController;
import app.phoneverification.AccountStep;
import app.phoneverification.StartupController;
import app.session4.AbstractSessionController;
import app.steps.StepRegistry;
import app.subjects.MultiStepAdapter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.y_2;
import io.reactivex.rxjava3.subjects.b_2;

import java.util.List;

public final class RegistrationFlowController extends StartupController {

    /**
     * The sign-in steps: the phone page (kind 0), then the user info page (kind 1).
     */
    public final AccountStep authStep = new AccountStep(this);
    /** After sign-in, the profile the driver works under (skipped when there is none to choose). */
    public final ProfileStep profiles = new ProfileStep(this);
    public final AccountStep userStep = new AccountStep(this, this);
    public final RegistrationStep vehicleInfoStep = new RegistrationStep(this, 4);
    public final RegistrationStep documentsStep;
    public final RegistrationStep successStep;

    public RegistrationFlowController(PresenterContext context) {
        super(context);
        // The sign-in steps (the phone page, the profile, the user page) come first, each at the
        // insertion point, so the registration steps follow them
        StepRegistry accountRegistry = this.stepRegistry;
        this.authStep.registry = accountRegistry;
        ((List) accountRegistry.steps).add(this.insertIndex, this.authStep);
        // Both counters move after each insertion at insertIndex. insertIndex moves so the next
        // step lands after this one. endIndex moves because the end of the list shifted by one.
        this.insertIndex++;
        this.endIndex++;
        // The base class's profileStep field points at this step, so code that only holds the
        // host, such as RegistrationStep.applyLeftToRightLayout, can reset it.
        this.profileStep = this.profiles;
        this.profiles.registry = accountRegistry;
        ((List) accountRegistry.steps).add(this.insertIndex, this.profiles);
        this.insertIndex++;
        this.endIndex++;
        this.userStep.registry = accountRegistry;
        ((List) accountRegistry.steps).add(this.insertIndex, this.userStep);
        this.insertIndex++;
        this.endIndex++;
        // Vehicle info and documents join the steps at the insertion point, the success step at the end
        int vehicleInfoIndex = this.insertIndex;
        StepRegistry vehicleInfoRegistry = this.stepRegistry;
        this.vehicleInfoStep.registry = vehicleInfoRegistry;
        ((List) vehicleInfoRegistry.steps).add(vehicleInfoIndex, this.vehicleInfoStep);
        this.insertIndex++;
        this.endIndex++;
        this.documentsStep = new RegistrationStep(this, 2);
        int documentsIndex = this.insertIndex;
        StepRegistry documentsRegistry = this.stepRegistry;
        this.documentsStep.registry = documentsRegistry;
        ((List) documentsRegistry.steps).add(documentsIndex, this.documentsStep);
        this.insertIndex++;
        this.endIndex++;
        this.successStep = new RegistrationStep(this, 3);
        StepRegistry successRegistry = this.stepRegistry;
        // Taken from endIndex, not insertIndex, so success lands at the end. Example: if both
        // counters start at 0, the five inserted steps take places 0 to 4 and success takes place
        // 5.
        int successIndex = this.endIndex;
        this.successStep.registry = successRegistry;
        ((List) successRegistry.steps).add(successIndex, this.successStep);
        this.endIndex++;
    }

    @Override
    public final void onStop() {
        this.locationSettings.unregister(this);
        super.onStop();
    }

    @Override
    public final void onStart() {
        this.locationSettings.register(this, false);
        super.onStart();
        AbstractSessionController channel = (OrderChannelController) this.getOrderChannel();
        Disposable[] subscriptions = new Disposable[3];
        // Connection events refresh the stored coordinates, while ready and reconnect events make
        // the registry look again. All three subscriptions are kept in disposables.
        subscriptions[0] = channel.connectionSubject.subscribe(new DriverDataConsumer(this, 0));
        DriverDataConsumer readyConsumer = new DriverDataConsumer(this, 1);
        subscriptions[1] = channel.readySubject.subscribe(readyConsumer);
        MultiStepAdapter mapper = new MultiStepAdapter(4);
        b_2 reconnectSubject = channel.reconnectSubject;
        subscriptions[2] = new y_2(reconnectSubject, mapper, 0).subscribe(new DriverDataConsumer(this, 2));
        this.disposables.addAll(subscriptions);
    }
}
