/*
 * Marker view type for this screen, adding nothing to BaseView.
 */
package app.wallet;

import views.BaseView;

public interface CreditInfoView extends BaseView {
}
