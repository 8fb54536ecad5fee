/*
 * An instance is the kind of registry that readField and readMessage in this package receive, so
 * it is what lets nested messages be resolved to the types listed here. The constructor is the
 * only member. Each new instance repeats the same additions: 22 enum classes, 62 message classes
 * and 62 factory entries.
 */
package app.api;

import registry.ExtensionRegistry;
import factory.TypeFactories;

/**
 * Registers this package's enum types, message types and id-to-factory entries with the base
 * registry at construction.
 */
public final class ApiTypeRegistry extends ExtensionRegistry {
    
    public ApiTypeRegistry() {
        // The base constructor runs before any of the additions below; the enumTypes, messageTypes
        // and typeFactories tables used here are inherited from ExtensionRegistry.
        super();
        {
            // CardBrand, listed here, is the enum ApiCardAccount stores, though ApiCardAccount
            // turns wire codes into brands through its own switch rather than through this table.
            enumTypes.add(PaymentCardField.class);
            enumTypes.add(PaymentValidationStatus.class);
            enumTypes.add(PaymentErrorType.class);
            enumTypes.add(PaymentFailureReason.class);
            enumTypes.add(PaymentAccountDeleteResult.class);
            enumTypes.add(CardBrand.class);
            enumTypes.add(PaymentGatewayType.class);
            enumTypes.add(Currency.class);
            enumTypes.add(FeeType.class);
            enumTypes.add(PaymentMethodType.class);
            enumTypes.add(VehicleType.class);
            enumTypes.add(PricingGranularity.class);
            enumTypes.add(TravelMode.class);
            enumTypes.add(PriceEstimateType.class);
            enumTypes.add(WaypointType.class);
            enumTypes.add(LocationProvider.class);
            enumTypes.add(PaymentOrderStatus.class);
            enumTypes.add(PaymentMethodType2.class);
            enumTypes.add(PaymentChannel.class);
            enumTypes.add(PixDocumentType.class);
            enumTypes.add(ObjectType.class);
            enumTypes.add(AccountStatus.class);
        }
        {
            // The list includes each message class defined in the files alongside this one, and
            // also the bases they extend, such as ApiPaymentAccount, PaymentOrder and
            // TopUpRequest.
            messageTypes.add(AddPaymentAccountRequest.class);
            messageTypes.add(AddPaymentAccountResponse.class);
            messageTypes.add(PaymentAccountDataTuple.class);
            messageTypes.add(ApiCancelAddPaymentAccountRequest.class);
            messageTypes.add(SetDefaultPaymentAccountMessage.class);
            messageTypes.add(UpdatePaymentAccountsMessage.class);
            messageTypes.add(ApiPaymentAccount.class);
            messageTypes.add(ApiCardAccount.class);
            messageTypes.add(ApplePayAccount.class);
            messageTypes.add(PixAccount.class);
            messageTypes.add(GoPayAccount.class);
            messageTypes.add(MtnAccount.class);
            messageTypes.add(ApiPaymentError.class);
            messageTypes.add(DeletePaymentAccountMessage.class);
            messageTypes.add(ApiDeletePaymentAccountResponse.class);
            messageTypes.add(AddPaymentAccountInfoRequest.class);
            messageTypes.add(AddPaymentAccountInfoResponse.class);
            messageTypes.add(ApiAddPaymentAccountInfo.class);
            messageTypes.add(ApiPayGateAddPaymentAccountInfo.class);
            messageTypes.add(TopUpRequest.class);
            messageTypes.add(CardTopUpRequest.class);
            messageTypes.add(ApiApplePayTopUpRequest.class);
            messageTypes.add(ApiPixTopUpRequest.class);
            messageTypes.add(ApiWalletTopUpRequest.class);
            messageTypes.add(ApiWalletTopUpResponse.class);
            messageTypes.add(ApiWalletCardTopUpRequest.class);
            messageTypes.add(ApiWalletApplePayTopUpRequest.class);
            messageTypes.add(WalletPixTopUpRequest.class);
            messageTypes.add(WalletGoPayTopUpRequest.class);
            messageTypes.add(WalletMtnTopUpRequest.class);
            messageTypes.add(UpdateTopUpPaymentOrderMessage.class);
            messageTypes.add(Money.class);
            messageTypes.add(ApiFee.class);
            messageTypes.add(FeeValue.class);
            messageTypes.add(GeoPoint.class);
            messageTypes.add(ApiGeoSpan.class);
            messageTypes.add(ApiGeoSquare.class);
            messageTypes.add(GeoAddress.class);
            messageTypes.add(ApiGeoRoute.class);
            messageTypes.add(ApiGeoRouteLeg.class);
            messageTypes.add(GeoLocation.class);
            messageTypes.add(GeoWaypoint.class);
            messageTypes.add(ApiApplePayTokenData.class);
            messageTypes.add(PaymentOrder.class);
            messageTypes.add(ApiCardPaymentOrder.class);
            messageTypes.add(ApplePayPaymentOrder.class);
            messageTypes.add(PixPaymentOrder.class);
            messageTypes.add(GoPayPaymentOrder.class);
            messageTypes.add(ApiMtnPaymentOrder.class);
            messageTypes.add(ApiUpdateBrandMerchant.class);
            messageTypes.add(CurrencyPaymentGatewaysEntry.class);
            messageTypes.add(PaymentGatewayInfo.class);
            messageTypes.add(WalletSettings.class);
            messageTypes.add(WalletTopUpBonusEntry.class);
            messageTypes.add(DisposeObjectMessage.class);
            messageTypes.add(SpecialTripPrice.class);
            messageTypes.add(SpecialTripDiscount.class);
            messageTypes.add(ApiTripEstimation.class);
            messageTypes.add(EstimateTripOperatorRequest.class);
            messageTypes.add(ApiEstimateTripOperatorResponse.class);
            messageTypes.add(StripeConnectLinkRequest.class);
            messageTypes.add(StripeConnectLinkResponse.class);
        }
        {
            // Each line passes a first number, the typeFactories table and a third number. Across
            // the putTypeFactoryA lines, the first numbers cover 0 to 29 once each, and the same
            // holds for the putTypeFactoryB lines.
            ApiUtils.putTypeFactoryA(   3,   typeFactories, 1105);
            ApiUtils.putTypeFactoryA(   4,   typeFactories, 1106);
            ApiUtils.putTypeFactoryB(   6,   typeFactories, 1107);
            // 1108 equals ApiCancelAddPaymentAccountRequest.ID, the id that class writes first in
            // write().
            ApiUtils.putTypeFactoryA(   9,   typeFactories, 1108);
            ApiUtils.putTypeFactoryB(  13,   typeFactories, 1109);
            ApiUtils.putTypeFactoryB(  21,   typeFactories, 1110);
            ApiUtils.putTypeFactoryB(   5,   typeFactories, 1111);
            // 1178 equals ApiCardAccount.ID, the id written by its writeTo.
            ApiUtils.putTypeFactoryA(  10,   typeFactories, 1178);
            ApiUtils.putTypeFactoryA(   5,   typeFactories, 1179);
            ApiUtils.putTypeFactoryB(  10,   typeFactories, 1180);
            ApiUtils.putTypeFactoryA(  29,   typeFactories, 1358);
            ApiUtils.putTypeFactoryB(   2,   typeFactories, 1388);
            ApiUtils.putTypeFactoryB(   7,   typeFactories, 1112);
            ApiUtils.putTypeFactoryA(  14,   typeFactories, 1113);
            ApiUtils.putTypeFactoryA(  15,   typeFactories, 1131);
            ApiUtils.putTypeFactoryA(   1,   typeFactories, 1114);
            ApiUtils.putTypeFactoryA(   2,   typeFactories, 1115);
            ApiUtils.putTypeFactoryA(   0,   typeFactories, 1116);
            ApiUtils.putTypeFactoryB(   4,   typeFactories, 1132);
            ApiUtils.putTypeFactoryB(  18,   typeFactories, 1117);
            ApiUtils.putTypeFactoryA(  12,   typeFactories, 1187);
            ApiUtils.putTypeFactoryA(   8,   typeFactories, 1198);
            // 1199 equals ApiPixTopUpRequest.ID. It goes through putTypeFactoryB, while 1108,
            // 1178, 1183 and 1244 go through putTypeFactoryA.
            ApiUtils.putTypeFactoryB(  12,   typeFactories, 1199);
            // These two entries call TypeFactories.put directly instead of an ApiUtils helper,
            // with first numbers 0 and 1.
            TypeFactories.put(   0,   typeFactories, 1118);
            // 1472 equals ApiWalletTopUpResponse.ID.
            TypeFactories.put(   1,   typeFactories, 1472);
            ApiUtils.putTypeFactoryB(  24,   typeFactories, 1181);
            ApiUtils.putTypeFactoryB(  23,   typeFactories, 1182);
            ApiUtils.putTypeFactoryB(  27,   typeFactories, 1196);
            ApiUtils.putTypeFactoryB(  25,   typeFactories, 1359);
            ApiUtils.putTypeFactoryB(  26,   typeFactories, 1389);
            ApiUtils.putTypeFactoryB(  22,   typeFactories, 1140);
            ApiUtils.putTypeFactoryB(   1,   typeFactories, 1119);
            ApiUtils.putTypeFactoryA(  19,   typeFactories, 1120);
            ApiUtils.putTypeFactoryA(  20,   typeFactories, 1121);
            ApiUtils.putTypeFactoryA(  23,   typeFactories, 1242);
            ApiUtils.putTypeFactoryA(  26,   typeFactories, 1243);
            // 1244 equals ApiGeoSquare.ID.
            ApiUtils.putTypeFactoryA(  27,   typeFactories, 1244);
            ApiUtils.putTypeFactoryA(  21,   typeFactories, 1241);
            ApiUtils.putTypeFactoryA(  24,   typeFactories, 1237);
            ApiUtils.putTypeFactoryA(  25,   typeFactories, 1238);
            ApiUtils.putTypeFactoryA(  22,   typeFactories, 1245);
            ApiUtils.putTypeFactoryA(  28,   typeFactories, 1240);
            ApiUtils.putTypeFactoryA(   7,   typeFactories, 1123);
            ApiUtils.putTypeFactoryB(   9,   typeFactories, 1124);
            // 1183 equals ApiCardPaymentOrder.ID.
            ApiUtils.putTypeFactoryA(  11,   typeFactories, 1183);
            ApiUtils.putTypeFactoryA(   6,   typeFactories, 1197);
            ApiUtils.putTypeFactoryB(  11,   typeFactories, 1184);
            ApiUtils.putTypeFactoryB(   0,   typeFactories, 1360);
            ApiUtils.putTypeFactoryB(   3,   typeFactories, 1390);
            ApiUtils.putTypeFactoryB(  20,   typeFactories, 1185);
            ApiUtils.putTypeFactoryA(  13,   typeFactories, 11889);
            ApiUtils.putTypeFactoryB(   8,   typeFactories, 1186);
            ApiUtils.putTypeFactoryB(  28,   typeFactories, 1224);
            ApiUtils.putTypeFactoryB(  29,   typeFactories, 1225);
            ApiUtils.putTypeFactoryA(  16,   typeFactories, 200);
            ApiUtils.putTypeFactoryB(  15,   typeFactories, 1235);
            ApiUtils.putTypeFactoryB(  14,   typeFactories, 1236);
            ApiUtils.putTypeFactoryB(  19,   typeFactories, 1248);
            ApiUtils.putTypeFactoryA(  17,   typeFactories, 1233);
            ApiUtils.putTypeFactoryA(  18,   typeFactories, 1234);
            ApiUtils.putTypeFactoryB(  16,   typeFactories, 1356);
            ApiUtils.putTypeFactoryB(  17,   typeFactories, 1378);
        }
    }
    
    
}
