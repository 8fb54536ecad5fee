/*
 * Maps each TaxiOption to its localized label by choosing a string resource from the option's
 * position in the enum and reading it through the inherited getString.
 */
package app.text;

import android.content.res.Resources;

import iq.com.amin.karbala.driver.R;

import app.messages2.TaxiOption;

public final class TaxiOptionTextProvider extends ResourceTextProvider
{
    public TaxiOptionTextProvider(Resources key)
    {
        super(key);
    }

    @Override
    public final String toLabel(Object object)
    {
        int resId;

        // Switching on the ordinal ties this table to the declaration order of TaxiOption, so
        // reordering constants shifts labels; ordinal 2, for example, reads TaxiOption_NonSmoking.
        // A non-TaxiOption argument throws ClassCastException here.
        switch (((TaxiOption) object).ordinal())
        {
            case 0:
                resId = R.string.TaxiOption_AcceptCreditCards;
                break;
            case 1:
                resId = R.string.TaxiOption_AirCondition;
                break;
            case 2:
                resId = R.string.TaxiOption_NonSmoking;
                break;
            case 3:
                resId = R.string.TaxiOption_SmokingAllowed;
                break;
            case 4:
                resId = R.string.TaxiOption_ExtraLuggageSpace;
                break;
            case 5:
                resId = R.string.TaxiOption_ChildSeat;
                break;
            case 6:
                resId = R.string.TaxiOption_DisabledPeople;
                break;
            case 7:
                resId = R.string.TaxiOption_PetsAllowed;
                break;
            case 8:
                resId = R.string.TaxiOption_BikeMount;
                break;
            case 9:
                resId = R.string.TaxiOption_Delivery;
                break;
            // Any ordinal past 9 returns the option's toString instead of a resource, so an option
            // with no entry still gets some label.
            default:
                return object.toString();
        }

        return this.getString(resId);
    }
}
