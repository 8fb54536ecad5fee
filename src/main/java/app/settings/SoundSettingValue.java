/*
 * Pairs a SoundSetting key with its value by passing both to Action's constructor.
 */
package app.settings;

import app.core.Action;

/**
 * A SoundSetting key with its value, as app.dialog.PairMapper makes it for a presenter's view.
 */
public final class SoundSettingValue extends Action {

    public SoundSettingValue(SoundSetting key, Object value) {
        super(key, value);
    }
}
