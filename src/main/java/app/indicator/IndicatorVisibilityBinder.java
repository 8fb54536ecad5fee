/*
 * Adapts an indicator controller to ViewControl: only visibility is forwarded, to the indicator
 * view's enabled flag, and enable or text calls do nothing.
 */
package app.indicator;

import app.listener.ViewControl;

public final class IndicatorVisibilityBinder implements ViewControl {

    public final IndicatorController indicator;

    public IndicatorVisibilityBinder(IndicatorController indicator) {
        this.indicator = indicator;
    }

    @Override
    public void setEnabled(boolean val) {
    }

    @Override
    public void setText(String str) {
    }

    @Override
    public void setVisible(boolean z) {
        this.indicator.view.setIndicatorEnabled(z);
    }
}
