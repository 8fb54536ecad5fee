/*
 * Maps string icon keys to drawable images for the IconProvider interface. The constructor builds
 * two fixed maps of key to DrawableImage. The large primary set covers launcher, payment, card
 * brand, social and menu icons, and the small secondary set holds status icons. Lookups try the
 * secondary map first and fall back to the primary one. Both maps are filled once at construction
 * and are only read afterwards in this class.
 */
package app.driver.icons;

import collections.MapUtils;

import drawables.DrawableImage;

import iq.com.amin.karbala.driver.R;

import java.util.Map;

import kotlin.Pair;

import media.Image;

import icons.IconProvider;

public final class IconRegistry implements IconProvider {
    /**
     * Keyed by constant-style names such as CROSS or CREDIT_CARD_VISA, and each value is a
     * DrawableImage wrapping a drawable resource id.
     */
    public final Map primaryIcons;
    /**
     * Checked before primaryIcons in getIcon. None of its five keys appear in the primary set, so
     * the order only matters if overlapping keys are added.
     */
    public final Map secondaryIcons;

    public IconRegistry() {
        // Each pair ties a lookup key to one drawable resource. A key missing here and from the
        // secondary set makes getIcon return null, so a new icon needs an entry in one of the two
        // arrays.
        Pair[] primaryPairs = {new Pair("IC_LAUNCHER", new DrawableImage(R.drawable.ic_launcher)), new Pair("IC_PHONE_VERIFICATION", new DrawableImage(R.drawable.ic_phone_verification)), new Pair("IC_TICK_SMALL", new DrawableImage(R.drawable.ic_tick_small)), new Pair("IC_SECURE", new DrawableImage(R.drawable.ic_secure)), new Pair("IC_APPEARANCE", new DrawableImage(R.drawable.ic_appearance)), new Pair("IC_MESSAGE", new DrawableImage(R.drawable.ic_message)), new Pair("ARROW_LEFT", new DrawableImage(R.drawable.ic_arrow_left)), new Pair("CROSS", new DrawableImage(R.drawable.ic_cross)), new Pair("PAYMENT_WALLET", new DrawableImage(R.drawable.ic_wallet)), new Pair("CREDIT_CARD", new DrawableImage(R.drawable.ic_card)), new Pair("APPLE_PAY", new DrawableImage(R.drawable.ic_applepay)), new Pair("PAY_PAL", new DrawableImage(R.drawable.ic_paypal)), new Pair("PAYMENT_CASH", new DrawableImage(R.drawable.ic_cash)), new Pair("PAYMENT_TERMINAL", new DrawableImage(R.drawable.ic_terminal)), new Pair("PAYMENT_PIX", new DrawableImage(R.drawable.ic_pix)), new Pair("PAYMENT_MTN", new DrawableImage(R.drawable.ic_mtn)), new Pair("PAYMENT_CORPORATE", new DrawableImage(R.drawable.ic_corporate)), new Pair("PAYMENT_FAILED", new DrawableImage(R.drawable.ic_payment_failed)), new Pair("LIKE", new DrawableImage(R.drawable.ic_like)), new Pair("LOCATION_INFO", new DrawableImage(R.drawable.ic_location_info)), new Pair("AVATAR_PLACEHOLDER", new DrawableImage(R.drawable.ic_avatar_placeholder)), new Pair("VEHICLE_PLACEHOLDER", new DrawableImage(R.drawable.ic_vehicle_placeholder)), new Pair("PUSH_NOTIFICATIONS_INFO", new DrawableImage(R.drawable.ic_push_notification_info)), new Pair("TRACKING_TRANSPARENCY_INFO", new DrawableImage(R.drawable.ic_tracking_transparency_info)), new Pair("FACEBOOK", new DrawableImage(R.drawable.ic_social_facebook)), new Pair("TWITTER", new DrawableImage(R.drawable.ic_social_twitter)), new Pair("INSTAGRAM", new DrawableImage(R.drawable.ic_social_instagram)), new Pair("VK", new DrawableImage(R.drawable.ic_social_vk)), new Pair("HIGH_DEMAND", new DrawableImage(R.drawable.ic_high_demand)), new Pair("HIGH_DEMAND_BIG", new DrawableImage(R.drawable.high_demand_big)), new Pair("CREDIT_CARD_VISA", new DrawableImage(R.drawable.ic_visa)), new Pair("CREDIT_CARD_MASTERCARD", new DrawableImage(R.drawable.ic_mastercard)), new Pair("CREDIT_CARD_AMERICAN_EXPRESS", new DrawableImage(R.drawable.ic_american_express)), new Pair("CREDIT_CARD_DISCOVER", new DrawableImage(R.drawable.ic_discover)), new Pair("CREDIT_CARD_JCB", new DrawableImage(R.drawable.ic_jcb)), new Pair("CREDIT_CARD_CARTE_BLANCHE", new DrawableImage(R.drawable.ic_carte_blanche)), new Pair("CREDIT_CARD_UNIONPAY", new DrawableImage(R.drawable.ic_unionpay)), new Pair("CREDIT_CARD_DINERS_CLUB_INTERNATIONAL", new DrawableImage(R.drawable.ic_dinners_club)), new Pair("CREDIT_CARD_LASER", new DrawableImage(R.drawable.ic_laser)), new Pair("CREDIT_CARD_MAESTRO", new DrawableImage(R.drawable.ic_maestro)), new Pair("CREDIT_CARD_SOLO", new DrawableImage(R.drawable.ic_solo)), new Pair("CREDIT_CARD_SWITCH", new DrawableImage(R.drawable.ic_switch)), new Pair("CREDIT_CARD_BELKART", new DrawableImage(R.drawable.ic_belkart)), new Pair("CREDIT_CARD_UATP", new DrawableImage(R.drawable.ic_uatp)), new Pair("CREDIT_CARD_RUPAY", new DrawableImage(R.drawable.ic_rupay)), new Pair("HIGH_DEMAND_BIG", new DrawableImage(R.drawable.high_demand_big)), new Pair("IC_CHEVRON_RIGHT", new DrawableImage(R.drawable.ic_chevron_right)), new Pair("IC_USER", new DrawableImage(R.drawable.ic_user)), new Pair("IC_WALLET_SMALL", new DrawableImage(R.drawable.ic_wallet_small)), new Pair("IC_MY_ORDERS", new DrawableImage(R.drawable.ic_my_orders)), new Pair("IC_SETTINGS", new DrawableImage(R.drawable.ic_settings)), new Pair("IC_UPDATE", new DrawableImage(R.drawable.ic_update)), new Pair("IC_APP_FEEDBACK", new DrawableImage(R.drawable.ic_app_feedback))};
        // MapUtils.mapOf turns the pair array into the lookup map, and the keys must match the
        // exact strings that callers pass.
        this.primaryIcons = MapUtils.mapOf(primaryPairs);
        // The first four secondary images are built into locals before the array and the fifth is
        // built inline, with the same result.
        DrawableImage starStroke = new DrawableImage(R.drawable.ic_star_stroke);
        DrawableImage book = new DrawableImage(R.drawable.ic_book);
        DrawableImage level = new DrawableImage(R.drawable.ic_level);
        DrawableImage smallSuccess = new DrawableImage(R.drawable.ic_small_success);
        Pair[] secondaryPairs = {new Pair("IC_STAR_STROKE", starStroke), new Pair("IC_BOOK", book), new Pair("IC_LEVEL", level), new Pair("IC_SMALL_SUCCESS", smallSuccess), new Pair("IC_SMALL_WARNING", new DrawableImage(R.drawable.ic_small_warning))};
        this.secondaryIcons = MapUtils.mapOf(secondaryPairs);
    }

    // Secondary icons take precedence over primary ones with the same key.
    public final Image getIcon(String str) {
        // The cast assumes every secondary value is a DrawableImage, which holds for the entries
        // built in the constructor. For example, IC_BOOK is found here. CROSS misses here and is
        // taken from primaryIcons, and an unknown key misses both and yields null.
        Image image = (DrawableImage) this.secondaryIcons.get(str);
        return image == null ? (Image) this.primaryIcons.get(str) : image;
    }

    /**
     * Untyped IconProvider entry point, which returns the same Image or null as getIcon.
     */
    @Override
    public final Object get(String name) {
        return getIcon(name);
    }
}
