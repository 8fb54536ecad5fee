/*
 * Fills a caller's factory table: each put method stores, under the id it is given, a new factory
 * bound to a slot, and every later create() on that factory builds a fresh message of the type the
 * slot selects. For example, putRequestFactory(3, table, 287) stores RequestFactory(3) under 287,
 * and each create() on it returns a new FareEstimateRequest. The caller chooses both slot and id,
 * and nothing here checks that the id matches the number written beside the slot's case. A slot
 * with no case is accepted when stored and fails only once create() is called.
 */
package orderfactories;

import java.util.Map;
import protocol.Message;
import protocol.MessageFactory;

/**
 * Puts a factory of the app's order messages under a message id in a registry's table; the app's
 * table (app.store.BaseStatementRunner) calls each with the number of the message in its family.
 * The responses are app.messages2.MessageFactory's; the requests, events, states, models and
 * notifications are the merged lambdas below, each case making the message whose id the table puts
 * it under (the number beside it).
 */
public final class OrderMessageFactories {
    /**
     * No instances; every entry point is static and keeps no state of its own.
     */
    private OrderMessageFactories() {}

    /**
     * Map.put replaces any factory already stored under the same id, so registering an id twice
     * keeps the last one; the raw Map stores id as a boxed Integer key.
     */
    public static void putResponseFactory(int slot, Map factories, int id) {
        // Responses are made by app.messages2.MessageFactory rather than a nested class; only its
        // construction with the slot is visible here.
        factories.put(id, new app.messages2.MessageFactory(slot));
    }

    /**
     * Requests follow the same pattern; the slot is stored unchecked, so a slot outside 0 to 29
     * shows up only when create() runs.
     */
    public static void putRequestFactory(int slot, Map factories, int id) {
        factories.put(id, new RequestFactory(slot));
    }

    /**
     * Events: putEventFactory(2, table, 237) makes table.get(237).create() return a new
     * DriverLocationUpdate on each call.
     */
    public static void putEventFactory(int slot, Map factories, int id) {
        factories.put(id, new EventFactory(slot));
    }

    /**
     * States: putStateFactory(11, table, 533) gives a factory whose create() builds a StopList.
     */
    public static void putStateFactory(int slot, Map factories, int id) {
        factories.put(id, new StateFactory(slot));
    }

    /**
     * Models: slot 24 under id 255 builds an app.messages2.Order, from the app.messages2 package
     * rather than messages2.
     */
    public static void putModelFactory(int slot, Map factories, int id) {
        factories.put(id, new ModelFactory(slot));
    }

    /**
     * Notifications: slot 10 under id 610 builds protocol.PartyStateMessage, the only type in
     * these factories taken from the protocol package.
     */
    public static void putNotificationFactory(int slot, Map factories, int id) {
        factories.put(id, new NotificationFactory(slot));
    }

    /** The order requests: one case per number the table passes. */
    public static final class RequestFactory implements MessageFactory {
        /**
         * Final and set once, so a given factory yields the same message type for its whole life.
         */
        public final int slot;

        /**
         * The constructor only stores slot; an invalid slot is not rejected until create() runs.
         */
        public RequestFactory(int slot) {
            this.slot = slot;
        }

        /**
         * Each call allocates with new, so callers always receive a distinct instance and can fill
         * it without affecting any other.
         */
        @Override
        public Message create() {
            // Slot n runs case n, and the trailing number is the id the table pairs with that
            // slot; slots are not in id order, since slot 0 is 649 and slot 1 is 647.
            switch (slot) {
                case 0: return new messages2.LoyaltyRequest(); // 649
                case 1: return new messages2.InvoiceResponse(); // 647
                case 2: return new messages2.LoyaltyInfo(); // 648
                // Ids 287 and 288 are slots 3 and 19, so neighbouring ids need not be neighbouring
                // slots.
                case 3: return new messages2.FareEstimateRequest(); // 287
                case 4: return new app.messages2.AddCardResponse(); // 252
                case 5: return new messages2.DriverRatingResponse(); // 242
                case 6: return new messages2.PickupInfo(); // 524
                case 7: return new messages2.DispatchResponse(); // 514
                case 8: return new app.messages2.BaseCoupon(); // 270
                case 9: return new messages2.BonusInfo(); // 268
                case 10: return new messages2.OfferTimeout(); // 510
                case 11: return new app.messages2.BraintreeAddCardInfo(); // 653
                case 12: return new app.messages2.BrandConfig(); // 262
                case 13: return new app.messages2.CancelAddCardRequest(); // 912
                case 14: return new messages2.LostItemRequest(); // 913
                case 15: return new messages2.TripReceiptResponse(); // 292
                case 16: return new messages2.LostItemResponse(); // 914
                case 17: return new messages2.ComplaintInfo(); // 915
                case 18: return new messages2.OrderRequest(); // 210
                case 19: return new messages2.FareEstimateResponse(); // 288
                case 20: return new messages2.DiscountInfo(); // 271
                case 21: return new messages2.ComplaintResponse(); // 918
                case 22: return new messages2.ComplaintRequest(); // 917
                case 23: return new messages2.BonusBalance(); // 269
                case 24: return new messages2.BannerListResponse(); // 901
                case 25: return new messages2.OrderCancelResponse(); // 230
                case 26: return new messages2.SurgeResponse(); // 1205
                case 27: return new messages2.CouponRemoveResponse(); // 267
                case 28: return new messages2.ReviewInfo(); // 919
                case 29: return new messages2.HeatmapCell(); // 1203
                // Any slot above 29 or below 0 throws IllegalStateException with the slot in its
                // message, for example "slot 30".
                default: throw new IllegalStateException("slot " + slot);
            }
        }
    }

    /** The order events: one case per number the table passes. */
    public static final class EventFactory implements MessageFactory {
        /**
         * Bound once at construction, like the slot of RequestFactory.
         */
        public final int slot;

        /**
         * Stores slot without checking it; EventFactory(30) constructs fine and throws later.
         */
        public EventFactory(int slot) {
            this.slot = slot;
        }

        /**
         * The code holding the table calls this to get a new event message for the id it stored
         * this factory under.
         */
        @Override
        public Message create() {
            // Moving a case to another slot changes which message the paired id produces, because
            // the table knows only the slot it stored.
            switch (slot) {
                // The only event built with a constructor argument, and that argument is null.
                case 0: return new app.messages2.SetOnlineMessage(null); // 410
                case 1: return new messages2.DriverShift(); // 407
                case 2: return new messages2.DriverLocationUpdate(); // 237
                case 3: return new messages2.DispatchInfo(); // 511
                case 4: return new messages2.ApprovalRequest(); // 988
                case 5: return new messages2.ApprovalResponse(); // 989
                case 6: return new messages2.OrderResponse(); // 215
                case 7: return new messages2.OrderUpdate(); // 320
                case 8: return new messages2.RoutePoint(); // 295
                // One of five event types from app.messages2; slot 9 pairs with id 296.
                case 9: return new app.messages2.EstimationTripRouteResponse(); // 296
                case 10: return new messages2.WalletTopUpRequest(); // 277
                case 11: return new messages2.OrderNotification(); // 217
                case 12: return new messages2.ScheduledOrder(); // 316
                case 13: return new messages2.WalletTransaction(); // 273
                case 14: return new app.messages2.FixedPriceFaresListRequest(); // 318
                case 15: return new messages2.WalletHistoryResponse(); // 321
                case 16: return new messages2.WalletInfo(); // 272
                case 17: return new app.messages2.FixedPriceFaresResponse(); // 274
                case 18: return new app.messages2.FoundDriver(); // 238
                case 19: return new messages2.InvoiceRequest(); // 632
                case 20: return new messages2.OrderPriceInfo(); // 234
                case 21: return new messages2.NewsListRequest(); // 903
                case 22: return new messages2.NewsListResponse(); // 904
                case 23: return new messages2.PushToken(); // 921
                case 24: return new messages2.PushTokenResponse(); // 923
                case 25: return new messages2.PassengerRatingResponse(); // 311
                case 26: return new messages2.FavoriteAddress(); // 312
                case 27: return new messages2.HeatmapRequest(); // 1221
                case 28: return new messages2.OrderCancelRequest(); // 229
                case 29: return new messages2.CallRequest(); // 289
                // Fails the same way as the request factory: an unknown slot throws on each
                // create() call.
                default: throw new IllegalStateException("slot " + slot);
            }
        }
    }

    /** The order states: one case per number the table passes. */
    public static final class StateFactory implements MessageFactory {
        /**
         * Every putStateFactory call builds a new StateFactory, so each state id owns its own
         * instance.
         */
        public final int slot;

        /**
         * No validation here either; StateFactory(-1) builds and fails only on create().
         */
        public StateFactory(int slot) {
            this.slot = slot;
        }

        @Override
        public Message create() {
            // All thirty state cases use no-argument constructors; slot 29 is TripRoute under id
            // 711.
            switch (slot) {
                case 0: return new messages2.OrderHistoryRequest(); // 222
                case 1: return new messages2.BannerInfo(); // 799
                case 2: return new messages2.OrderList(); // 221
                case 3: return new messages2.TariffInfo(); // 248
                case 4: return new messages2.PromotionInfo(); // 719
                case 5: return new messages2.ToStringWrapper(); // 216
                case 6: return new messages2.SupportTicketRequest(); // 293
                case 7: return new messages2.OrderHistoryResponse(); // 225
                case 8: return new messages2.SupportTicketResponse(); // 294
                case 9: return new messages2.DropoffConfirmResponse(); // 530
                case 10: return new messages2.StopInfo(); // 531
                case 11: return new messages2.StopList(); // 533
                case 12: return new messages2.OrderCommentMessage(); // 232
                case 13: return new app.messages2.PassengerProfileExtra(); // 307
                case 14: return new messages2.PassengerRating(); // 308
                case 15: return new app.messages2.DriverRecentOrdersRequest(); // 283
                case 16: return new messages2.FavoriteAddressList(); // 313
                case 17: return new messages2.OrderAddressInfo(); // 233
                case 18: return new messages2.ReferralResponse(); // 655
                case 19: return new messages2.SurgeRequest(); // 1204
                case 20: return new messages2.TariffListRequest(); // 249
                case 21: return new app.messages2.PayuAddCardInfo(); // 652
                case 22: return new messages2.DropoffConfirmRequest(); // 529
                case 23: return new messages2.NewsItem(); // 902
                case 24: return new messages2.TripReceiptRequest(); // 258
                case 25: return new messages2.TripReceipt(); // 257
                case 26: return new messages2.OfferRequest(); // 418
                case 27: return new messages2.ChatMessage(); // 282
                case 28: return new messages2.FavoriteAddressRequest(); // 314
                case 29: return new messages2.TripRoute(); // 711
                // A negative slot such as -1 reaches this branch too and throws "slot -1".
                default: throw new IllegalStateException("slot " + slot);
            }
        }
    }

    /** The order models: one case per number the table passes. */
    public static final class ModelFactory implements MessageFactory {
        /**
         * Set once, so the model factory never changes what it builds.
         */
        public final int slot;

        public ModelFactory(int slot) {
            this.slot = slot;
        }

        @Override
        public Message create() {
            // Slot 12 alone passes constructor arguments, three nulls to SendCreditRequest; slot
            // 13 builds SendCreditResponse under 415.
            switch (slot) {
                case 0: return new messages2.VehiclePosition(); // 245
                case 1: return new messages2.VehicleListRequest(); // 246
                case 2: return new messages2.VehicleListResponse(); // 259
                case 3: return new app.messages2.RejectOfferMessage(); // 607
                case 4: return new messages2.ChatSendRequest(); // 285
                case 5: return new messages2.ArrivalEstimateResponse(); // 523
                // Id 504 sits here among the models, while 501, 503 and 505 come from
                // NotificationFactory, so a family does not follow id ranges.
                case 6: return new messages2.OfferDeclineRequest(); // 504
                case 7: return new messages2.PushTokenRequest(); // 922
                case 8: return new messages2.CallResponse(); // 290
                case 9: return new messages2.SupportTicket(); // 291
                case 10: return new messages2.InvoiceInfo(); // 630
                case 11: return new messages2.ArrivalEstimateRequest(); // 520
                case 12: return new app.messages2.SendCreditRequest(null, null, null); // 414
                case 13: return new app.messages2.SendCreditResponse(); // 415
                case 14: return new messages2.PromotionListResponse(); // 798
                case 15: return new messages2.PromotionListRequest(); // 797
                case 16: return new messages2.PassengerRatingRequest(); // 309
                case 17: return new messages2.TrackingUpdate(); // 299
                case 18: return new messages2.ChatSendResponse(); // 286
                case 19: return new messages2.FavoriteAddressResponse(); // 315
                case 20: return new app.messages2.FindRecipientResponse(); // 417
                case 21: return new messages2.ReferralRequest(); // 654
                case 22: return new messages2.HeatmapResponse(); // 1301
                case 23: return new messages2.WalletTopUpResponse(); // 278
                // Builds the same class that OfferDetails keeps in its settings field.
                case 24: return new app.messages2.Order(); // 255
                case 25: return new messages2.TipRequest(); // 279
                case 26: return new messages2.TipResponse(); // 280
                case 27: return new app.messages2.Taximeter(); // 266
                case 28: return new messages2.CouponRemoveRequest(); // 319
                case 29: return new messages2.BudgetInfo(); // 990
                // Unknown slots throw here, when create() runs, never at registration.
                default: throw new IllegalStateException("slot " + slot);
            }
        }
    }

    /** The order notifications: one case per number the table passes. */
    public static final class NotificationFactory implements MessageFactory {
        /**
         * Fixed at construction, like the slots of the other factories.
         */
        public final int slot;

        public NotificationFactory(int slot) {
            this.slot = slot;
        }

        @Override
        public Message create() {
            // Slot 3 alone passes an argument, building FareResult with null; slots 19 to 21 build
            // the three UpdateOrderPassenger types under ids 304, 305 and 306.
            switch (slot) {
                case 0: return new messages2.TripSummary(); // 907
                case 1: return new messages2.TrackingRequest(); // 297
                case 2: return new messages2.TrackingResponse(); // 298
                case 3: return new app.messages2.FareResult(null); // 256
                case 4: return new messages2.CostCenter(); // 973
                case 5: return new messages2.TripInfo(); // 254
                case 6: return new messages2.RefundResponse(); // 616
                case 7: return new messages2.RefundRequest(); // 615
                case 8: return new app.messages2.StatusMessage(); // 411
                case 9: return new messages2.PaymentReceipt(); // 611
                case 10: return new protocol.PartyStateMessage(); // 610
                case 11: return new messages2.StopAddRequest(); // 601
                case 12: return new app.messages2.PreorderMessage(); // 402
                case 13: return new app.messages2.CustomerDetails(); // 419
                case 14: return new messages2.DispatchRequest(); // 512
                case 15: return new messages2.OfferResponse(); // 501
                case 16: return new messages2.OfferAcceptResponse(); // 503
                case 17: return new app.messages2.UpdateOrderDispatchResponse(); // 505
                case 18: return new app.messages2.OrderDetails(); // 403
                case 19: return new app.messages2.UpdateOrderPassengerMessage(); // 304
                case 20: return new messages2.UpdateOrderPassengerNotification(); // 305
                case 21: return new app.messages2.UpdateOrderPassengerResponse(); // 306
                case 22: return new app.messages2.CancelDetails(); // 602
                case 23: return new messages2.StopRemoveRequest(); // 603
                case 24: return new messages2.StopRemoveResponse(); // 604
                case 25: return new app.messages2.RefundDetails(); // 250
                case 26: return new messages2.ScheduledOrderList(); // 317
                case 27: return new messages2.ScheduledOrderRequest(); // 330
                case 28: return new messages2.DropoffInfo(); // 527
                case 29: return new messages2.ScheduledOrderResponse(); // 329
                // Throws the same IllegalStateException as the other four factories for any slot
                // outside 0 to 29.
                default: throw new IllegalStateException("slot " + slot);
            }
        }
    }
}
