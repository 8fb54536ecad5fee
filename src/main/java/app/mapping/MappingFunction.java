/*
 * Maps loader results by a kind fixed at construction. Kind 20 passes the value through, cast to
 * ApiPayGateAddPaymentAccountInfo. Every other kind turns an AddPaymentAccountInfoResponse into an
 * AccountInfoState keyed by gateway id.
 */
package app.mapping;

import app.api.AddPaymentAccountInfoResponse;
import app.api.ApiAddPaymentAccountInfo;
import app.api.ApiPayGateAddPaymentAccountInfo;
import app.order.AccountInfoState;

import io.reactivex.rxjava3.functions.Function;

import java.util.LinkedHashMap;

/**
 * The card loaders' mappings: 19 the server's add-card info response as the info of each gateway
 * by its id, 20 a gateway's add-card info as the pay-gate info it is.
 */
public final class MappingFunction implements Function {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 20) {
            return (ApiPayGateAddPaymentAccountInfo) value;
        }
        // LinkedHashMap keeps the response's order. When two infos share a gateway id, put keeps
        // the later info at the first one's position.
        LinkedHashMap infoById = new LinkedHashMap();
        for (Object info : ((AddPaymentAccountInfoResponse) value).addPaymentAccountInfos) {
            infoById.put(((ApiAddPaymentAccountInfo) info).paymentGatewayId, info);
        }
        return new AccountInfoState(infoById);
    }
}
