/*
 * BiFunction that pairs a key with a value into a typed pair object, the type picked by kind.
 * Kinds 0–12 build setting, preference or feature-flag values. Kinds 13 and 14 build card action
 * events. Any other kind builds an ExitEvent. The first argument must be the key type matching the
 * kind. The second argument is stored as given.
 */
package app.dialog;

import java.util.function.BiFunction;
import java.util.function.Function;

import app.actions.CardSelectAction;
import app.actions.CardSelectEvent;
import app.actions.CardsAction;
import app.actions.CardsActionEvent;
import app.actions.ExitAction;
import app.actions.ExitEvent;

import app.flags.FeatureFlag;
import app.flags.FeatureFlagValue;

import app.preferences.AccountPreference;
import app.preferences.AccountPreferenceValue;
import app.preferences.CachePreference;
import app.preferences.CachePreferenceValue;
import app.preferences.LanguagePreference;
import app.preferences.LanguagePreferenceValue;
import app.preferences.LayoutPreference;
import app.preferences.LayoutPreferenceValue;
import app.preferences.PrivacyPreference;
import app.preferences.PrivacyPreferenceValue;
import app.preferences.SyncPreference;
import app.preferences.SyncPreferenceValue;

import app.settings.CouponStatus;
import app.settings.CouponStatusValue;
import app.settings.DisplaySetting;
import app.settings.DisplaySettingValue;
import app.settings.MapSetting;
import app.settings.MapSettingValue;
import app.settings.NavigationSetting;
import app.settings.NavigationSettingValue;
import app.settings.NotificationSetting;
import app.settings.NotificationSettingValue;
import app.settings.SoundSetting;
import app.settings.SoundSettingValue;

public final class PairMapper implements BiFunction {
    /**
     * Fixed at construction. Values 0–14 select a specific pair type, and every other value falls
     * through to ExitEvent.
     */
    public final int kind;

    public PairMapper(int n) {
        this.kind = n;
    }

    /**
     * Each branch makes the same call to BiFunction's default andThen, so kind has no effect here.
     * The returned function applies this mapper and passes the pair object to function.
     */
    public final BiFunction andThen(Function function) {
        switch (this.kind) {
            case 0: {
                return BiFunction.super.andThen(function);
            }
            case 1: {
                return BiFunction.super.andThen(function);
            }
            case 2: {
                return BiFunction.super.andThen(function);
            }
            case 3: {
                return BiFunction.super.andThen(function);
            }
            case 4: {
                return BiFunction.super.andThen(function);
            }
            case 5: {
                return BiFunction.super.andThen(function);
            }
            case 6: {
                return BiFunction.super.andThen(function);
            }
            case 7: {
                return BiFunction.super.andThen(function);
            }
            case 8: {
                return BiFunction.super.andThen(function);
            }
            case 9: {
                return BiFunction.super.andThen(function);
            }
            case 10: {
                return BiFunction.super.andThen(function);
            }
            case 11: {
                return BiFunction.super.andThen(function);
            }
            case 12: {
                return BiFunction.super.andThen(function);
            }
            case 13: {
                return BiFunction.super.andThen(function);
            }
            case 14: {
                return BiFunction.super.andThen(function);
            }
            default: {
                return BiFunction.super.andThen(function);
            }
        }
    }

    @Override
    public final Object apply(Object object, Object object2) {
        // The first argument is cast to the key type for this kind, so a mismatch throws
        // ClassCastException. The second argument is passed through uncast and may be of any type.
        switch (this.kind) {
            case 0: {
                // Example: new PairMapper(0).apply(CouponStatus.ENABLE_PREORDERS_WHEN_OFFLINE,
                // Boolean.TRUE) yields a CouponStatusValue built from that constant and TRUE.
                return new CouponStatusValue((CouponStatus)object, object2);
            }
            case 1: {
                return new AccountPreferenceValue((AccountPreference)object, object2);
            }
            case 2: {
                return new DisplaySettingValue((DisplaySetting)object, object2);
            }
            case 3: {
                return new CachePreferenceValue((CachePreference)object, object2);
            }
            case 4: {
                return new NavigationSettingValue((NavigationSetting)object, object2);
            }
            case 5: {
                return new LanguagePreferenceValue((LanguagePreference)object, object2);
            }
            case 6: {
                return new SoundSettingValue((SoundSetting)object, object2);
            }
            case 7: {
                return new LayoutPreferenceValue((LayoutPreference)object, object2);
            }
            case 8: {
                return new MapSettingValue((MapSetting)object, object2);
            }
            case 9: {
                return new PrivacyPreferenceValue((PrivacyPreference)object, object2);
            }
            case 10: {
                return new NotificationSettingValue((NotificationSetting)object, object2);
            }
            case 11: {
                return new SyncPreferenceValue((SyncPreference)object, object2);
            }
            case 12: {
                return new FeatureFlagValue((FeatureFlag)object, object2);
            }
            case 13: {
                // Kinds 13 and 14 pair an action with its argument into an event rather than a
                // setting value.
                return new CardsActionEvent((CardsAction)object, object2);
            }
            case 14: {
                return new CardSelectEvent((CardSelectAction)object, object2);
            }
            default: {
                // Reached by kind 15 and by any negative or larger kind, so a wrong kind surfaces
                // as a ClassCastException when the first argument isn't an ExitAction.
                return new ExitEvent((ExitAction)object, object2);
            }
        }
    }
}
