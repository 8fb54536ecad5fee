/*
 * Builds a registry of message classes and type factories, and runs subclass-supplied work against
 * a statement. The no-argument constructor hands 5 to the ExtensionRegistry parent and then fills
 * the inherited primaryClasses, secondaryClasses and typeFactories in four passes. The passes are
 * message classes, factories through MessageFactories, order message classes, and factories
 * through OrderMessageFactories plus directly built OrderMessageFactory objects. The CarInfo
 * constructor skips all of that registration. At run time runInTransaction acquires a statement,
 * lets the subclass's execute fill it from a value, executes it and releases it, always in that
 * order.
 */
package app.store

import registration.MessageFactories
import app.data.tasks.Statement
import orderfactories.OrderMessageFactories
import registry.ExtensionRegistry
import messages.AccountInfo
import messages.AccountStatus
import messages.AccuracyLevel
import messages.ActiveOrdersState
import messages.AddAppFeedbackRequest
import messages.AuthFailedResponse
import messages.AuthenticationPasswordResponse
import messages.AppVersionState
import messages.AutocompleteHint
import messages.AutocompleteRequest
import messages.AutocompleteResponse
import messages.AvoidType
import messages.BaseMessage
import messages.CancellationError
import messages.CardNetwork
import messages.ChangeAccountIdentityRequest
import messages.Circle
import messages.Company
import messages.ContactMethod
import messages.Conflict
import messages.CodeDeliveryMethod
import messages.CreditCardError
import messages.CreditCardErrorType
import messages.CreditCardInfo
import app.api.Currency
import messages.CustomErrorType
import messages.CommonCreditCardErrorType
import messages.DeleteCardResponse
import messages.DeleteProfileRequest
import messages.DeleteProfileResponse
import messages.DeviceInfo
import messages.DirectionsRequest
import messages.DistanceMatrixRequest
import messages.DistanceMatrixResponse
import messages.Distance
import messages.DocumentType
import messages.DomainSettingsResponse
import messages.FailureReason
import messages.FeedbackTopic
import app.api.GeoPoint
import messages.GeoSpan
import messages.GenerateFollowLinkRequest
import messages.GenerateFollowLinkResponse
import messages.IdentifiedMessageEntry
import messages.InitializeRequest
import messages.LocalizedString
import messages.Location
import messages.LocationProvider
import messages.LoginRequest
import messages.LogoutInvocation
import messages.LogoutRequest
import messages.MeteredLocationsMessage
import messages.Money
import messages.NearbyPlacesResponse
import messages.ObsoleteUpdateState
import messages.OrderEventType
import messages.Payment
import messages.PaymentStatus
import messages.PaymentType
import messages.Place
import messages.PlaceTypeFilter
import messages.PointMessage
import messages.Polygon
import messages.Pong
import messages.ProfileAndCompany
import messages.ProfileDocument
import messages.ProfileProperties
import messages.ProfileRestriction
import messages.ProfilesAndCompanies
import messages.PhoneVerificationTypesResponse
import messages.RegistrationStep
import messages.RemoteDisconnect
import messages.Region
import messages.ResetNotification
import messages.ResponseBase
import messages.ResultCode
import messages.Route
import messages.RouteLeg
import messages.SearchProvider
import messages.SendCodeResult
import messages.SessionCloseType
import messages.ScheduledJobsEmptyHolder
import messages.Span
import messages.Time
import messages.TimeZoneRequest
import messages.TimeZoneResponse
import messages.TimestampRequest
import messages.TransactionalFee
import messages.TransactionType
import messages.TravelMode
import messages.TariffType
import messages.ToStringFactory
import messages.UnitSystem
import messages.UpdateAccountMessage
import messages.UpdateAccountRequest
import messages.UpdateProfileMessage
import messages.UpdateProfileResponse
import messages.UpdateProfileResult
import messages.ValidationStatus
import messages.VerificationResult
import messages.Waypoint
import messages.WaypointType
import messages.Address2
import messages.Area
import app.messages2.AutoPricingMode
import app.messages2.FareResult
import app.messages2.OrderStatus
import messages2.ToStringWrapper
import app.messages2.CouponStatus
import app.messages2.VehicleLogo
import app.messages2.WalletCreateRequest
import app.messages2.DispatchError
import messages2.ToStringFunction
import app.messages2.UpdateOrderPassengerMessage
import app.messages2.UpdateOrderPassengerResponse
import app.messages2.ServiceSpaceType
import app.messages2.ConfigRequirement
import app.messages2.ConnectionState
import app.messages2.TaxiOption
import app.messages2.Order
import app.messages2.BaseCoupon
import app.messages2.DriverProfile2
import app.messages2.BrandConfig
import messages2.OrderMessageFactory

/**
 * Abstract, so a subclass must supply execute. Every instance uses members it does not declare:
 * acquire, release, primaryClasses, secondaryClasses and typeFactories. The constructors and
 * runInTransaction below reach all of these through ExtensionRegistry.
 */
abstract class BaseStatementRunner : ExtensionRegistry {

    /**
     * The parent constructor runs before any line of this body, so the inherited collections and
     * the factory table already exist when the first add runs. All registration lives in this
     * constructor rather than in anything static. Each instance built this way therefore repeats
     * several hundred add and put calls. The body only adds and assigns and never reads anything
     * back, so nothing here checks that a class or key is present.
     */
    constructor() : super(5) {
        // First run into primaryClasses, for the messages package. Classes the imports don't name
        // are written with their package, as messages.ClientPlatform is. The run goes on through
        // AvoidType and resumes briefly inside the secondary run below.
        primaryClasses.add(FailureReason::class.java)
        primaryClasses.add(AppVersionState::class.java)
        primaryClasses.add(messages.ClientPlatform::class.java)
        primaryClasses.add(messages.AppUpdatePolicy::class.java)
        primaryClasses.add(messages.AppEnvironment::class.java)
        primaryClasses.add(AccountStatus::class.java)
        primaryClasses.add(ObsoleteUpdateState::class.java)
        primaryClasses.add(UpdateProfileResult::class.java)
        primaryClasses.add(messages.SendCodeChannel::class.java)
        primaryClasses.add(SendCodeResult::class.java)
        primaryClasses.add(ValidationStatus::class.java)
        primaryClasses.add(ResultCode::class.java)
        primaryClasses.add(PaymentType::class.java)
        // Currency is imported from app.api, not from messages. Any other class with that simple
        // name would be a separate entry.
        primaryClasses.add(Currency::class.java)
        primaryClasses.add(PaymentStatus::class.java)
        primaryClasses.add(UnitSystem::class.java)
        primaryClasses.add(CardNetwork::class.java)
        primaryClasses.add(SessionCloseType::class.java)
        primaryClasses.add(messages.TransactionDirection::class.java)
        primaryClasses.add(TransactionType::class.java)
        primaryClasses.add(CreditCardErrorType::class.java)
        primaryClasses.add(CustomErrorType::class.java)
        primaryClasses.add(CommonCreditCardErrorType::class.java)
        primaryClasses.add(messages.TransactionOrigin::class.java)
        primaryClasses.add(SearchProvider::class.java)
        primaryClasses.add(DocumentType::class.java)
        primaryClasses.add(AccuracyLevel::class.java)
        primaryClasses.add(ActiveOrdersState::class.java)
        primaryClasses.add(CancellationError::class.java)
        primaryClasses.add(ContactMethod::class.java)
        primaryClasses.add(VerificationResult::class.java)
        primaryClasses.add(messages.VerificationChannel::class.java)
        primaryClasses.add(messages.VerificationFailure::class.java)
        primaryClasses.add(messages.DistanceUnit::class.java)
        primaryClasses.add(TravelMode::class.java)
        primaryClasses.add(PlaceTypeFilter::class.java)
        primaryClasses.add(FeedbackTopic::class.java)
        primaryClasses.add(CodeDeliveryMethod::class.java)
        // This is messages.OrderEventType, per the import. The order section adds
        // app.messages2.OrderEventType, a different class with the same simple name. Changing this
        // import or qualifying the line differently would register the other class.
        primaryClasses.add(OrderEventType::class.java)
        primaryClasses.add(messages.OrderEventSource::class.java)
        primaryClasses.add(AvoidType::class.java)
        // Switches to secondaryClasses. Each line names its own target collection, so moving a
        // line from one run to another moves that class between the two collections, not just its
        // position.
        secondaryClasses.add(TariffType::class.java)
        secondaryClasses.add(messages.PhoneVerificationRequest::class.java)
        secondaryClasses.add(Pong::class.java)
        secondaryClasses.add(InitializeRequest::class.java)
        secondaryClasses.add(messages.Ticket::class.java)
        secondaryClasses.add(ScheduledJobsEmptyHolder::class.java)
        secondaryClasses.add(PointMessage::class.java)
        secondaryClasses.add(Span::class.java)
        secondaryClasses.add(messages.SquareMessage::class.java)
        secondaryClasses.add(Location::class.java)
        secondaryClasses.add(Address2::class.java)
        secondaryClasses.add(Waypoint::class.java)
        secondaryClasses.add(Distance::class.java)
        secondaryClasses.add(Circle::class.java)
        secondaryClasses.add(Polygon::class.java)
        secondaryClasses.add(Route::class.java)
        secondaryClasses.add(RouteLeg::class.java)
        secondaryClasses.add(Area::class.java)
        secondaryClasses.add(Region::class.java)
        secondaryClasses.add(Place::class.java)
        // These two go back into primaryClasses in the middle of the secondary run. Within
        // primaryClasses they follow AvoidType, the last primary add before them. Anything that
        // depends on the order of that collection sees them there, not next to the other primary
        // entries.
        primaryClasses.add(WaypointType::class.java)
        primaryClasses.add(LocationProvider::class.java)
        secondaryClasses.add(messages.GenericMessage::class.java)
        // model.PartyLocationMessage here, and model.ServerTextMessage a little further down, come
        // from the model package. They are registered among the messages classes because of where
        // their lines sit, not because of their package.
        secondaryClasses.add(model.PartyLocationMessage::class.java)
        secondaryClasses.add(MeteredLocationsMessage::class.java)
        secondaryClasses.add(Money::class.java)
        secondaryClasses.add(messages.OwnerInfo::class.java)
        secondaryClasses.add(Time::class.java)
        secondaryClasses.add(TimestampRequest::class.java)
        secondaryClasses.add(RegistrationStep::class.java)
        secondaryClasses.add(LocalizedString::class.java)
        secondaryClasses.add(model.ServerTextMessage::class.java)
        secondaryClasses.add(RemoteDisconnect::class.java)
        secondaryClasses.add(ProfilesAndCompanies::class.java)
        secondaryClasses.add(messages.AuthRequest::class.java)
        secondaryClasses.add(AuthFailedResponse::class.java)
        secondaryClasses.add(LogoutInvocation::class.java)
        secondaryClasses.add(ResetNotification::class.java)
        secondaryClasses.add(messages.SessionReadyMessage::class.java)
        secondaryClasses.add(messages.AuthResetPasswordRequest::class.java)
        secondaryClasses.add(AuthenticationPasswordResponse::class.java)
        secondaryClasses.add(messages.UpdateProfileRequest::class.java)
        secondaryClasses.add(UpdateProfileResponse::class.java)
        secondaryClasses.add(messages.AuthInitiateResponse::class.java)
        secondaryClasses.add(messages.AuthPasswordCompleteRequest::class.java)
        secondaryClasses.add(messages.UpdateProfileNotification::class.java)
        secondaryClasses.add(LogoutRequest::class.java)
        secondaryClasses.add(UpdateProfileMessage::class.java)
        secondaryClasses.add(ProfileDocument::class.java)
        secondaryClasses.add(LoginRequest::class.java)
        secondaryClasses.add(messages.LoginResponse::class.java)
        secondaryClasses.add(messages.BlockAccountsResponse::class.java)
        secondaryClasses.add(Company::class.java)
        secondaryClasses.add(ProfileAndCompany::class.java)
        secondaryClasses.add(CreditCardError::class.java)
        secondaryClasses.add(ToStringFactory::class.java)
        secondaryClasses.add(CreditCardInfo::class.java)
        secondaryClasses.add(Payment::class.java)
        secondaryClasses.add(ProfileProperties::class.java)
        secondaryClasses.add(BaseMessage::class.java)
        secondaryClasses.add(messages.ProfileSettings::class.java)
        secondaryClasses.add(messages.ProfileSummary::class.java)
        secondaryClasses.add(DeleteProfileRequest::class.java)
        secondaryClasses.add(DeleteProfileResponse::class.java)
        secondaryClasses.add(messages.GenerateCodeRequest::class.java)
        secondaryClasses.add(AccountInfo::class.java)
        secondaryClasses.add(UpdateAccountRequest::class.java)
        secondaryClasses.add(messages.UpdateAccountResponse::class.java)
        secondaryClasses.add(UpdateAccountMessage::class.java)
        secondaryClasses.add(ChangeAccountIdentityRequest::class.java)
        secondaryClasses.add(messages.ChangeAccountPassword::class.java)
        secondaryClasses.add(messages.ChangeAccountPasswordCompleteRequest::class.java)
        // GeoPoint is imported from app.api, like Currency, while its neighbours come from
        // messages.
        secondaryClasses.add(GeoPoint::class.java)
        secondaryClasses.add(Conflict::class.java)
        secondaryClasses.add(messages.Profile::class.java)
        secondaryClasses.add(DeleteCardResponse::class.java)
        secondaryClasses.add(messages.Coordinates::class.java)
        secondaryClasses.add(messages.DefaultCardResponse::class.java)
        secondaryClasses.add(TimeZoneRequest::class.java)
        secondaryClasses.add(TimeZoneResponse::class.java)
        secondaryClasses.add(AutocompleteHint::class.java)
        secondaryClasses.add(AutocompleteRequest::class.java)
        secondaryClasses.add(AutocompleteResponse::class.java)
        secondaryClasses.add(messages.PointRequest::class.java)
        secondaryClasses.add(messages.PointResponse::class.java)
        secondaryClasses.add(DirectionsRequest::class.java)
        secondaryClasses.add(messages.DirectionsResponse::class.java)
        secondaryClasses.add(DistanceMatrixRequest::class.java)
        secondaryClasses.add(DistanceMatrixResponse::class.java)
        secondaryClasses.add(messages.NearbyPlacesRequest::class.java)
        secondaryClasses.add(messages.NearbyPlace::class.java)
        secondaryClasses.add(NearbyPlacesResponse::class.java)
        secondaryClasses.add(messages.GeocodeRequest::class.java)
        secondaryClasses.add(messages.GeocodeResponse::class.java)
        secondaryClasses.add(IdentifiedMessageEntry::class.java)
        secondaryClasses.add(ResponseBase::class.java)
        secondaryClasses.add(messages.Address::class.java)
        secondaryClasses.add(DeviceInfo::class.java)
        secondaryClasses.add(ProfileRestriction::class.java)
        secondaryClasses.add(messages.ProfileRestrictionList::class.java)
        secondaryClasses.add(messages.SessionResponse::class.java)
        secondaryClasses.add(messages.FeeList::class.java)
        secondaryClasses.add(TransactionalFee::class.java)
        secondaryClasses.add(messages.UserSettingsRequest::class.java)
        secondaryClasses.add(messages.UserSettingsResponse::class.java)
        secondaryClasses.add(messages.UserSettingsUpdate::class.java)
        secondaryClasses.add(messages.UserSettings::class.java)
        secondaryClasses.add(messages.DomainSettingsRequest::class.java)
        secondaryClasses.add(DomainSettingsResponse::class.java)
        secondaryClasses.add(messages.PhoneVerificationTypesRequest::class.java)
        secondaryClasses.add(PhoneVerificationTypesResponse::class.java)
        secondaryClasses.add(GenerateFollowLinkRequest::class.java)
        secondaryClasses.add(GenerateFollowLinkResponse::class.java)
        secondaryClasses.add(messages.ProfileInfo::class.java)
        // A lone app.messages2 class placed inside the messages section. The sections are set by
        // where the lines sit, not by package, so this class goes into the same secondaryClasses
        // as everything around it.
        secondaryClasses.add(app.messages2.DriverSettings::class.java)
        secondaryClasses.add(messages.ProfileList::class.java)
        secondaryClasses.add(AddAppFeedbackRequest::class.java)
        secondaryClasses.add(GeoSpan::class.java)

        // Factory table for the messages section. Each put call passes typeFactories itself, so
        // the helper writes into the same table that the direct assignments in the order section
        // fill by index. The first argument picks a factory within the helper's family and runs
        // from 0 to 29 in this constructor. The last argument is the key. For example, this call
        // puts enum factory 22 at key 0, while model factory 5 goes to key 22 further down, so an
        // index and its key are unrelated numbers.
        MessageFactories.putEnumFactory(22, typeFactories, 0)
        MessageFactories.putEventFactory(15, typeFactories, 6)
        MessageFactories.putEventFactory(22, typeFactories, 7)
        MessageFactories.putModelFactory(16, typeFactories, 10)
        MessageFactories.putModelFactory(17, typeFactories, 11)
        MessageFactories.putResponseFactory(20, typeFactories, 12)
        MessageFactories.putResponseFactory(29, typeFactories, 20)
        MessageFactories.putModelFactory(4, typeFactories, 21)
        MessageFactories.putModelFactory(5, typeFactories, 22)
        MessageFactories.putResponseFactory(27, typeFactories, 24)
        MessageFactories.putResponseFactory(23, typeFactories, 25)
        MessageFactories.putModelFactory(6, typeFactories, 26)
        MessageFactories.putResponseFactory(26, typeFactories, 27)
        MessageFactories.putResponseFactory(25, typeFactories, 28)
        // Keys are not written in numeric order. Model factory 0 goes to key 29, then the calls
        // jump to 674, 688, 784, 785 and 787 before coming back to 30. Each call names its own
        // key, and across both factory sections no key number appears in more than one call.
        // Reordering these lines therefore changes no key's factory.
        MessageFactories.putModelFactory(0, typeFactories, 29)
        MessageFactories.putModelFactory(2, typeFactories, 674)
        MessageFactories.putModelFactory(3, typeFactories, 688)
        MessageFactories.putResponseFactory(24, typeFactories, 784)
        MessageFactories.putModelFactory(1, typeFactories, 785)
        MessageFactories.putResponseFactory(28, typeFactories, 787)
        MessageFactories.putModelFactory(29, typeFactories, 30)
        MessageFactories.putEventFactory(7, typeFactories, 31)
        MessageFactories.putModelFactory(23, typeFactories, 32)
        MessageFactories.putModelFactory(24, typeFactories, 40)
        MessageFactories.putEventFactory(6, typeFactories, 41)
        MessageFactories.putEnumFactory(7, typeFactories, 50)
        MessageFactories.putEnumFactory(11, typeFactories, 51)
        MessageFactories.putEnumFactory(12, typeFactories, 52)
        MessageFactories.putModelFactory(18, typeFactories, 60)
        // Enum factory 1 lands at key 128, starting a nearly continuous run of keys up to 148 that
        // mixes enum, event, request and model families.
        MessageFactories.putEnumFactory(1, typeFactories, 128)
        MessageFactories.putEventFactory(28, typeFactories, 129)
        MessageFactories.putEventFactory(27, typeFactories, 130)
        MessageFactories.putRequestFactory(10, typeFactories, 131)
        MessageFactories.putRequestFactory(9, typeFactories, 132)
        MessageFactories.putModelFactory(20, typeFactories, 133)
        MessageFactories.putEventFactory(29, typeFactories, 134)
        MessageFactories.putEnumFactory(2, typeFactories, 135)
        MessageFactories.putRequestFactory(13, typeFactories, 136)
        MessageFactories.putRequestFactory(14, typeFactories, 137)
        MessageFactories.putEnumFactory(18, typeFactories, 138)
        MessageFactories.putEnumFactory(19, typeFactories, 139)
        MessageFactories.putRequestFactory(11, typeFactories, 140)
        MessageFactories.putRequestFactory(12, typeFactories, 141)
        MessageFactories.putEnumFactory(20, typeFactories, 142)
        MessageFactories.putModelFactory(21, typeFactories, 143)
        MessageFactories.putEnumFactory(17, typeFactories, 144)
        MessageFactories.putEventFactory(24, typeFactories, 145)
        MessageFactories.putModelFactory(19, typeFactories, 146)
        MessageFactories.putRequestFactory(18, typeFactories, 147)
        MessageFactories.putRequestFactory(19, typeFactories, 148)
        // Key 214 is written between 148 and 155. No call in this constructor names 149 to 154,
        // and 156, 157 and 164 are skipped too, so the keys are not contiguous.
        MessageFactories.putResponseFactory(3, typeFactories, 214)
        MessageFactories.putEventFactory(23, typeFactories, 155)
        MessageFactories.putResponseFactory(5, typeFactories, 158)
        MessageFactories.putResponseFactory(4, typeFactories, 159)
        MessageFactories.putResponseFactory(6, typeFactories, 160)
        MessageFactories.putEventFactory(8, typeFactories, 161)
        MessageFactories.putEventFactory(25, typeFactories, 162)
        MessageFactories.putEnumFactory(21, typeFactories, 163)
        MessageFactories.putEnumFactory(13, typeFactories, 165)
        MessageFactories.putEnumFactory(6, typeFactories, 166)
        MessageFactories.putResponseFactory(8, typeFactories, 167)
        MessageFactories.putResponseFactory(9, typeFactories, 168)
        MessageFactories.putResponseFactory(17, typeFactories, 169)
        MessageFactories.putRequestFactory(2, typeFactories, 170)
        MessageFactories.putEnumFactory(15, typeFactories, 171)
        MessageFactories.putEnumFactory(16, typeFactories, 172)
        MessageFactories.putEnumFactory(14, typeFactories, 173)
        MessageFactories.putRequestFactory(24, typeFactories, 174)
        MessageFactories.putRequestFactory(25, typeFactories, 175)
        MessageFactories.putRequestFactory(26, typeFactories, 176)
        MessageFactories.putRequestFactory(27, typeFactories, 177)
        MessageFactories.putRequestFactory(28, typeFactories, 179)
        // This is model index 22 of MessageFactories at key 178.
        // OrderMessageFactories.putModelFactory(22, ...) near the end of the constructor writes
        // key 1301 instead. An index only means something within its own helper object and family.
        MessageFactories.putModelFactory(22, typeFactories, 178)
        MessageFactories.putResponseFactory(7, typeFactories, 181)
        MessageFactories.putModelFactory(9, typeFactories, 665)
        MessageFactories.putModelFactory(10, typeFactories, 666)
        MessageFactories.putEnumFactory(9, typeFactories, 667)
        MessageFactories.putEnumFactory(10, typeFactories, 668)
        MessageFactories.putRequestFactory(15, typeFactories, 669)
        MessageFactories.putRequestFactory(16, typeFactories, 670)
        MessageFactories.putRequestFactory(17, typeFactories, 671)
        MessageFactories.putEventFactory(20, typeFactories, 672)
        MessageFactories.putEventFactory(21, typeFactories, 673)
        MessageFactories.putResponseFactory(10, typeFactories, 675)
        MessageFactories.putResponseFactory(11, typeFactories, 676)
        MessageFactories.putResponseFactory(12, typeFactories, 677)
        MessageFactories.putResponseFactory(13, typeFactories, 678)
        MessageFactories.putEventFactory(0, typeFactories, 679)
        MessageFactories.putEventFactory(3, typeFactories, 680)
        MessageFactories.putEventFactory(4, typeFactories, 681)
        MessageFactories.putEventFactory(1, typeFactories, 682)
        MessageFactories.putEventFactory(2, typeFactories, 683)
        MessageFactories.putModelFactory(15, typeFactories, 684)
        MessageFactories.putModelFactory(8, typeFactories, 685)
        MessageFactories.putModelFactory(7, typeFactories, 686)
        // Index and key are far apart here: enum 5 goes to key 764, while the next line puts event
        // 26 at 916. Keys in the 600s to 1200s are spread through both sections rather than kept
        // in one block per helper.
        MessageFactories.putEnumFactory(5, typeFactories, 764)
        MessageFactories.putEventFactory(26, typeFactories, 916)
        MessageFactories.putEnumFactory(27, typeFactories, 783)
        MessageFactories.putEnumFactory(3, typeFactories, 786)
        MessageFactories.putResponseFactory(19, typeFactories, 908)
        MessageFactories.putResponseFactory(18, typeFactories, 906)
        MessageFactories.putEnumFactory(26, typeFactories, 962)
        MessageFactories.putEnumFactory(25, typeFactories, 964)
        MessageFactories.putEnumFactory(23, typeFactories, 975)
        MessageFactories.putEnumFactory(24, typeFactories, 976)
        MessageFactories.putResponseFactory(14, typeFactories, 998)
        MessageFactories.putResponseFactory(15, typeFactories, 999)
        MessageFactories.putEventFactory(13, typeFactories, 1003)
        MessageFactories.putEventFactory(14, typeFactories, 1004)
        MessageFactories.putResponseFactory(21, typeFactories, 1075)
        MessageFactories.putResponseFactory(22, typeFactories, 1076)
        // Response index 1 is registered before response index 0 and at a lower key, 1152 against
        // 1212. Writing index and key pairs in order is not something this code relies on.
        MessageFactories.putResponseFactory(1, typeFactories, 1152)
        MessageFactories.putEnumFactory(4, typeFactories, 1147)
        MessageFactories.putResponseFactory(2, typeFactories, 1210)
        MessageFactories.putRequestFactory(29, typeFactories, 1211)
        MessageFactories.putResponseFactory(0, typeFactories, 1212)

        // Second class pass, for order messages. It uses two package roots, messages2 and
        // app.messages2. Where simple names match, they are still distinct classes, so writing a
        // line with the other root registers a different class.
        primaryClasses.add(messages2.VehicleClass::class.java)
        primaryClasses.add(ServiceSpaceType::class.java)
        primaryClasses.add(ConfigRequirement::class.java)
        primaryClasses.add(ConnectionState::class.java)
        primaryClasses.add(messages2.OrderType::class.java)
        primaryClasses.add(messages2.OrderSource::class.java)
        primaryClasses.add(messages2.OrderPriority::class.java)
        primaryClasses.add(messages2.PickupMode::class.java)
        primaryClasses.add(messages2.OrderOption::class.java)
        primaryClasses.add(TaxiOption::class.java)
        primaryClasses.add(OrderStatus::class.java)
        primaryClasses.add(messages2.OrderStage::class.java)
        primaryClasses.add(messages2.PaymentMethod::class.java)
        primaryClasses.add(app.messages2.CancellationReason::class.java)
        primaryClasses.add(messages2.OrderRole::class.java)
        // app.messages2.OrderEventType, distinct from messages.OrderEventType in the first primary
        // run. Both end up in primaryClasses.
        primaryClasses.add(app.messages2.OrderEventType::class.java)
        primaryClasses.add(messages2.TripState::class.java)
        primaryClasses.add(messages2.TripEndReason::class.java)
        primaryClasses.add(messages2.OrderFlag::class.java)
        primaryClasses.add(messages2.AddressKind::class.java)
        primaryClasses.add(messages2.DispatchMode::class.java)
        primaryClasses.add(messages2.TaximeterState::class.java)
        primaryClasses.add(messages2.TariffMode::class.java)
        primaryClasses.add(AutoPricingMode::class.java)
        primaryClasses.add(CouponStatus::class.java)
        primaryClasses.add(messages2.PriceKind::class.java)
        primaryClasses.add(messages2.LuggageSize::class.java)
        primaryClasses.add(VehicleLogo::class.java)
        primaryClasses.add(messages2.PassengerType::class.java)
        primaryClasses.add(messages2.DriverState::class.java)
        primaryClasses.add(messages2.ShiftState::class.java)
        primaryClasses.add(messages2.TipMode::class.java)
        primaryClasses.add(messages2.ChatMessageKind::class.java)
        primaryClasses.add(messages2.BonusType::class.java)
        primaryClasses.add(messages2.DiscountType::class.java)
        primaryClasses.add(messages2.DiscountScope::class.java)
        primaryClasses.add(messages2.CarFeature::class.java)
        primaryClasses.add(app.messages2.OrderEventType::class.java)
        primaryClasses.add(WalletCreateRequest::class.java)
        primaryClasses.add(messages2.CouponType::class.java)
        primaryClasses.add(messages2.RideCategory::class.java)
        // ToStringFunction comes from messages2, per the import, while ToStringWrapper in the
        // secondary run below also comes from messages2. Imports and fully qualified names are
        // mixed freely, so check which root an import points at before editing.
        primaryClasses.add(ToStringFunction::class.java)
        primaryClasses.add(DispatchError::class.java)
        primaryClasses.add(messages2.CommentType::class.java)
        primaryClasses.add(messages2.EstimateKind::class.java)
        primaryClasses.add(messages2.SurgeLevel::class.java)
        // Secondary run for order messages. It also takes protocol package classes, such as
        // protocol.TransactionsMessage and protocol.PartyStateMessage, interleaved with messages2
        // and app.messages2 ones.
        secondaryClasses.add(messages2.OrderRequest::class.java)
        secondaryClasses.add(messages2.OrderResponse::class.java)
        secondaryClasses.add(messages2.OrderUpdate::class.java)
        secondaryClasses.add(ToStringWrapper::class.java)
        secondaryClasses.add(messages2.OrderNotification::class.java)
        secondaryClasses.add(app.messages2.OrderSummary::class.java)
        secondaryClasses.add(messages2.OrderList::class.java)
        secondaryClasses.add(messages2.OrderHistoryRequest::class.java)
        secondaryClasses.add(messages2.OrderHistoryResponse::class.java)
        secondaryClasses.add(messages2.OrderCancelRequest::class.java)
        secondaryClasses.add(messages2.OrderCancelResponse::class.java)
        secondaryClasses.add(messages2.OrderCommentMessage::class.java)
        secondaryClasses.add(messages2.OrderAddressInfo::class.java)
        secondaryClasses.add(messages2.OrderPriceInfo::class.java)
        secondaryClasses.add(app.messages2.DriverProfile::class.java)
        secondaryClasses.add(app.messages2.DriverSession::class.java)
        secondaryClasses.add(messages2.DriverLocationUpdate::class.java)
        secondaryClasses.add(app.messages2.FoundDriver::class.java)
        secondaryClasses.add(app.messages2.Kind10Message::class.java)
        secondaryClasses.add(app.messages2.Kind14Message::class.java)
        secondaryClasses.add(messages2.DriverRatingResponse::class.java)
        secondaryClasses.add(app.messages2.Kind8Message::class.java)
        secondaryClasses.add(messages2.VehiclePosition::class.java)
        secondaryClasses.add(messages2.VehicleListRequest::class.java)
        secondaryClasses.add(messages2.VehicleListResponse::class.java)
        secondaryClasses.add(messages2.TariffInfo::class.java)
        secondaryClasses.add(messages2.TariffListRequest::class.java)
        secondaryClasses.add(app.messages2.RefundDetails::class.java)
        secondaryClasses.add(messages2.FareEstimateRequest::class.java)
        secondaryClasses.add(messages2.FareEstimateResponse::class.java)
        secondaryClasses.add(app.messages2.AddCardResponse::class.java)
        secondaryClasses.add(app.messages2.PaymentGatewayEntry::class.java)
        secondaryClasses.add(messages2.TripInfo::class.java)
        secondaryClasses.add(messages2.TripSummary::class.java)
        secondaryClasses.add(Order::class.java)
        secondaryClasses.add(FareResult::class.java)
        secondaryClasses.add(messages2.TripReceipt::class.java)
        secondaryClasses.add(messages2.TripReceiptRequest::class.java)
        secondaryClasses.add(messages2.TripReceiptResponse::class.java)
        secondaryClasses.add(messages2.TripRoute::class.java)
        secondaryClasses.add(BrandConfig::class.java)
        secondaryClasses.add(app.messages2.WalletTransactionInfo::class.java)
        secondaryClasses.add(messages2.CouponListRequest::class.java)
        secondaryClasses.add(protocol.TransactionsMessage::class.java)
        secondaryClasses.add(messages2.CouponApplyRequest::class.java)
        secondaryClasses.add(app.messages2.Taximeter::class.java)
        secondaryClasses.add(messages2.CouponRemoveRequest::class.java)
        secondaryClasses.add(messages2.CouponRemoveResponse::class.java)
        secondaryClasses.add(messages2.BonusInfo::class.java)
        secondaryClasses.add(messages2.BonusBalance::class.java)
        secondaryClasses.add(BaseCoupon::class.java)
        secondaryClasses.add(messages2.DiscountInfo::class.java)
        secondaryClasses.add(messages2.WalletInfo::class.java)
        secondaryClasses.add(app.messages2.FixedPriceFaresListRequest::class.java)
        secondaryClasses.add(messages2.WalletTransaction::class.java)
        secondaryClasses.add(app.messages2.FixedPriceFaresResponse::class.java)
        secondaryClasses.add(messages2.WalletHistoryResponse::class.java)
        secondaryClasses.add(messages2.WalletTopUpRequest::class.java)
        secondaryClasses.add(messages2.WalletTopUpResponse::class.java)
        secondaryClasses.add(messages2.TipRequest::class.java)
        secondaryClasses.add(messages2.TipResponse::class.java)
        secondaryClasses.add(messages2.ChatMessage::class.java)
        secondaryClasses.add(app.messages2.DriverRecentOrdersRequest::class.java)
        secondaryClasses.add(app.messages2.DriverRecentOrdersResponse::class.java)
        secondaryClasses.add(messages2.ChatSendRequest::class.java)
        secondaryClasses.add(messages2.ChatSendResponse::class.java)
        secondaryClasses.add(messages2.CallRequest::class.java)
        secondaryClasses.add(messages2.CallResponse::class.java)
        secondaryClasses.add(messages2.SupportTicket::class.java)
        secondaryClasses.add(messages2.SupportTicketRequest::class.java)
        secondaryClasses.add(messages2.SupportTicketResponse::class.java)
        secondaryClasses.add(messages2.RoutePoint::class.java)
        secondaryClasses.add(app.messages2.EstimationTripRouteResponse::class.java)
        secondaryClasses.add(messages2.TrackingRequest::class.java)
        secondaryClasses.add(messages2.TrackingResponse::class.java)
        secondaryClasses.add(messages2.TrackingUpdate::class.java)
        secondaryClasses.add(app.messages2.PaymentInfoHolder::class.java)
        secondaryClasses.add(UpdateOrderPassengerMessage::class.java)
        secondaryClasses.add(messages2.UpdateOrderPassengerNotification::class.java)
        secondaryClasses.add(UpdateOrderPassengerResponse::class.java)
        secondaryClasses.add(app.messages2.PassengerProfileExtra::class.java)
        secondaryClasses.add(messages2.PassengerRating::class.java)
        secondaryClasses.add(messages2.PassengerRatingRequest::class.java)
        secondaryClasses.add(messages2.PassengerRatingResponse::class.java)
        secondaryClasses.add(messages2.FavoriteAddress::class.java)
        secondaryClasses.add(messages2.FavoriteAddressList::class.java)
        secondaryClasses.add(messages2.FavoriteAddressRequest::class.java)
        secondaryClasses.add(messages2.FavoriteAddressResponse::class.java)
        secondaryClasses.add(messages2.ScheduledOrder::class.java)
        secondaryClasses.add(messages2.ScheduledOrderList::class.java)
        secondaryClasses.add(messages2.ScheduledOrderRequest::class.java)
        secondaryClasses.add(messages2.ScheduledOrderResponse::class.java)
        secondaryClasses.add(app.messages2.ProfileItemHolderCreator::class.java)
        secondaryClasses.add(app.messages2.Kind7Message::class.java)
        secondaryClasses.add(app.messages2.PreorderMessage::class.java)
        secondaryClasses.add(app.messages2.CustomerDetails::class.java)
        secondaryClasses.add(app.messages2.OrderDetails::class.java)
        secondaryClasses.add(messages2.ZoneListRequest::class.java)
        secondaryClasses.add(DriverProfile2::class.java)
        secondaryClasses.add(app.messages2.DriverConfirmSummaryMessage::class.java)
        secondaryClasses.add(messages2.DriverShift::class.java)
        secondaryClasses.add(protocol.AccountStatusMessage::class.java)
        secondaryClasses.add(protocol.ServiceEventMessage::class.java)
        secondaryClasses.add(app.messages2.SetOnlineMessage::class.java)
        secondaryClasses.add(app.messages2.StatusMessage::class.java)
        secondaryClasses.add(app.messages2.Kind19Message::class.java)
        secondaryClasses.add(app.messages2.DriverLookupResponse::class.java)
        secondaryClasses.add(app.messages2.LookedUpDriver::class.java)
        secondaryClasses.add(app.messages2.SendCreditRequest::class.java)
        secondaryClasses.add(app.messages2.SendCreditResponse::class.java)
        secondaryClasses.add(app.messages2.FindRecipientResponse::class.java)
        secondaryClasses.add(messages2.OfferRequest::class.java)
        secondaryClasses.add(messages2.OfferResponse::class.java)
        // app.messages2.ToStringFactory, unlike the messages.ToStringFactory imported for the
        // first secondary run. Both go into secondaryClasses as separate classes.
        secondaryClasses.add(app.messages2.ToStringFactory::class.java)
        secondaryClasses.add(messages2.OfferAcceptResponse::class.java)
        secondaryClasses.add(messages2.OfferDeclineRequest::class.java)
        secondaryClasses.add(app.messages2.UpdateOrderDispatchResponse::class.java)
        secondaryClasses.add(messages2.OfferTimeout::class.java)
        secondaryClasses.add(messages2.DispatchInfo::class.java)
        secondaryClasses.add(messages2.DispatchRequest::class.java)
        secondaryClasses.add(messages2.DispatchResponse::class.java)
        secondaryClasses.add(messages2.DispatchNotification::class.java)
        secondaryClasses.add(app.messages2.Kind11Message::class.java)
        secondaryClasses.add(messages2.ArrivalEstimateRequest::class.java)
        secondaryClasses.add(messages2.ArrivalEstimateResponse::class.java)
        secondaryClasses.add(messages2.PickupInfo::class.java)
        secondaryClasses.add(app.messages2.PaymentOrder::class.java)
        secondaryClasses.add(app.messages2.Kind13Message::class.java)
        secondaryClasses.add(messages2.DropoffInfo::class.java)
        secondaryClasses.add(messages2.DropoffConfirmRequest::class.java)
        secondaryClasses.add(messages2.DropoffConfirmResponse::class.java)
        secondaryClasses.add(messages2.StopInfo::class.java)
        secondaryClasses.add(messages2.StopList::class.java)
        secondaryClasses.add(messages2.StopAddRequest::class.java)
        secondaryClasses.add(app.messages2.CancelDetails::class.java)
        secondaryClasses.add(messages2.StopRemoveRequest::class.java)
        secondaryClasses.add(messages2.StopRemoveResponse::class.java)
        secondaryClasses.add(messages2.PaymentRequest::class.java)
        secondaryClasses.add(app.messages2.RejectOfferMessage::class.java)
        secondaryClasses.add(protocol.PartyStateMessage::class.java)
        secondaryClasses.add(messages2.PaymentReceipt::class.java)
        secondaryClasses.add(messages2.RefundRequest::class.java)
        secondaryClasses.add(messages2.RefundResponse::class.java)
        secondaryClasses.add(messages2.InvoiceInfo::class.java)
        secondaryClasses.add(messages2.InvoiceRequest::class.java)
        secondaryClasses.add(messages2.InvoiceResponse::class.java)
        secondaryClasses.add(messages2.LoyaltyInfo::class.java)
        secondaryClasses.add(messages2.LoyaltyRequest::class.java)
        secondaryClasses.add(app.messages2.PayuAddCardInfo::class.java)
        secondaryClasses.add(app.messages2.BraintreeAddCardInfo::class.java)
        secondaryClasses.add(messages2.ReferralRequest::class.java)
        secondaryClasses.add(messages2.ReferralResponse::class.java)
        secondaryClasses.add(messages2.PromotionInfo::class.java)
        secondaryClasses.add(messages2.PromotionListRequest::class.java)
        secondaryClasses.add(messages2.PromotionListResponse::class.java)
        secondaryClasses.add(messages2.BannerInfo::class.java)
        secondaryClasses.add(messages2.BannerListResponse::class.java)
        secondaryClasses.add(messages2.NewsItem::class.java)
        secondaryClasses.add(messages2.NewsListRequest::class.java)
        secondaryClasses.add(messages2.NewsListResponse::class.java)
        secondaryClasses.add(messages2.PushToken::class.java)
        secondaryClasses.add(messages2.PushTokenRequest::class.java)
        secondaryClasses.add(messages2.PushTokenResponse::class.java)
        secondaryClasses.add(messages2.SosRequest::class.java)
        secondaryClasses.add(app.messages2.VehicleLogoRequest::class.java)
        secondaryClasses.add(messages2.SosNotification::class.java)
        secondaryClasses.add(app.messages2.CancelAddCardRequest::class.java)
        secondaryClasses.add(messages2.LostItemRequest::class.java)
        secondaryClasses.add(messages2.LostItemResponse::class.java)
        secondaryClasses.add(messages2.ComplaintInfo::class.java)
        secondaryClasses.add(messages2.ComplaintRequest::class.java)
        secondaryClasses.add(messages2.ComplaintResponse::class.java)
        secondaryClasses.add(messages2.ReviewInfo::class.java)
        secondaryClasses.add(app.messages2.CustomErrorType::class.java)
        secondaryClasses.add(app.messages2.DetailsToggleButton::class.java)
        secondaryClasses.add(app.messages2.ScheduledJobsMessage::class.java)
        secondaryClasses.add(messages2.CorporateAccountRequest::class.java)
        secondaryClasses.add(app.messages2.WalletCreateRequest::class.java)
        secondaryClasses.add(messages2.CostCenter::class.java)
        secondaryClasses.add(messages2.CostCenterList::class.java)
        secondaryClasses.add(messages2.ApprovalRequest::class.java)
        secondaryClasses.add(messages2.ApprovalResponse::class.java)
        secondaryClasses.add(messages2.BudgetInfo::class.java)
        secondaryClasses.add(messages2.BudgetRequest::class.java)
        secondaryClasses.add(messages2.BudgetResponse::class.java)
        secondaryClasses.add(messages2.ReportRequest::class.java)
        secondaryClasses.add(messages2.ReportResponse::class.java)
        secondaryClasses.add(messages2.ReportRow::class.java)
        secondaryClasses.add(app.messages2.Kind4Message::class.java)
        secondaryClasses.add(messages2.SurgeRequest::class.java)
        secondaryClasses.add(messages2.SurgeResponse::class.java)
        secondaryClasses.add(messages2.HeatmapCell::class.java)
        secondaryClasses.add(messages2.HeatmapRequest::class.java)
        secondaryClasses.add(messages2.HeatmapResponse::class.java)
        secondaryClasses.add(app.messages2.Kind18Message::class.java)
        secondaryClasses.add(app.messages2.Kind17Message::class.java)
        secondaryClasses.add(app.messages2.ScheduledJobsTabsHolder::class.java)
        secondaryClasses.add(app.messages2.CancellationReason::class.java)

        // Factory table for the order section, through OrderMessageFactories, with the same
        // argument shape as above: family index, the shared typeFactories, then key. This helper
        // has request, event, state, response, model and notification families. State and
        // notification calls appear only here, and enum calls appear only on MessageFactories. So
        // OrderMessageFactories.putRequestFactory(18, ...) at key 210 and
        // MessageFactories.putRequestFactory(18, ...) at key 147 are different factories.
        OrderMessageFactories.putRequestFactory(18, typeFactories, 210)
        OrderMessageFactories.putEventFactory(6, typeFactories, 215)
        OrderMessageFactories.putEventFactory(7, typeFactories, 320)
        OrderMessageFactories.putStateFactory(5, typeFactories, 216)
        OrderMessageFactories.putEventFactory(11, typeFactories, 217)
        OrderMessageFactories.putResponseFactory(5, typeFactories, 1517)
        OrderMessageFactories.putStateFactory(2, typeFactories, 221)
        OrderMessageFactories.putStateFactory(0, typeFactories, 222)
        OrderMessageFactories.putStateFactory(7, typeFactories, 225)
        OrderMessageFactories.putEventFactory(28, typeFactories, 229)
        OrderMessageFactories.putRequestFactory(25, typeFactories, 230)
        OrderMessageFactories.putStateFactory(12, typeFactories, 232)
        OrderMessageFactories.putStateFactory(17, typeFactories, 233)
        OrderMessageFactories.putEventFactory(20, typeFactories, 234)
        OrderMessageFactories.putResponseFactory(15, typeFactories, 235)
        OrderMessageFactories.putResponseFactory(25, typeFactories, 236)
        OrderMessageFactories.putEventFactory(2, typeFactories, 237)
        OrderMessageFactories.putEventFactory(18, typeFactories, 238)
        OrderMessageFactories.putResponseFactory(10, typeFactories, 240)
        OrderMessageFactories.putResponseFactory(14, typeFactories, 241)
        OrderMessageFactories.putRequestFactory(5, typeFactories, 242)
        OrderMessageFactories.putResponseFactory(8, typeFactories, 243)
        OrderMessageFactories.putModelFactory(0, typeFactories, 245)
        OrderMessageFactories.putModelFactory(1, typeFactories, 246)
        OrderMessageFactories.putModelFactory(2, typeFactories, 259)
        OrderMessageFactories.putStateFactory(3, typeFactories, 248)
        OrderMessageFactories.putStateFactory(20, typeFactories, 249)
        // First notification-family call. Index 25 goes to key 250, and the next notification
        // call, index 5, goes to 254, so notification indices follow no order either.
        OrderMessageFactories.putNotificationFactory(25, typeFactories, 250)
        OrderMessageFactories.putRequestFactory(3, typeFactories, 287)
        OrderMessageFactories.putRequestFactory(19, typeFactories, 288)
        OrderMessageFactories.putRequestFactory(4, typeFactories, 252)
        OrderMessageFactories.putResponseFactory(9, typeFactories, 253)
        OrderMessageFactories.putNotificationFactory(5, typeFactories, 254)
        OrderMessageFactories.putNotificationFactory(0, typeFactories, 907)
        OrderMessageFactories.putModelFactory(24, typeFactories, 255)
        OrderMessageFactories.putNotificationFactory(3, typeFactories, 256)
        OrderMessageFactories.putStateFactory(25, typeFactories, 257)
        OrderMessageFactories.putStateFactory(24, typeFactories, 258)
        OrderMessageFactories.putRequestFactory(15, typeFactories, 292)
        OrderMessageFactories.putStateFactory(29, typeFactories, 711)
        OrderMessageFactories.putRequestFactory(12, typeFactories, 262)
        // Direct assignment, skipping the helpers: an OrderMessageFactory built with its own
        // argument is stored at the key. There are sixteen of these in the section, and their
        // arguments cover 0 to 15 with each value used once. Here key 263 gets 10, 264 gets 11 and
        // 265 gets 2.
        typeFactories[263] = OrderMessageFactory(10)
        typeFactories[264] = OrderMessageFactory(11)
        typeFactories[265] = OrderMessageFactory(2)
        // Key 963 is far from 263 to 265 but uses the same direct form, with argument 1. It sits
        // just below 964, where MessageFactories put enum 25 in the first section.
        typeFactories[963] = OrderMessageFactory(1)
        OrderMessageFactories.putModelFactory(27, typeFactories, 266)
        OrderMessageFactories.putModelFactory(28, typeFactories, 319)
        OrderMessageFactories.putRequestFactory(27, typeFactories, 267)
        OrderMessageFactories.putRequestFactory(9, typeFactories, 268)
        OrderMessageFactories.putRequestFactory(23, typeFactories, 269)
        OrderMessageFactories.putRequestFactory(8, typeFactories, 270)
        OrderMessageFactories.putRequestFactory(20, typeFactories, 271)
        OrderMessageFactories.putEventFactory(16, typeFactories, 272)
        OrderMessageFactories.putEventFactory(14, typeFactories, 318)
        OrderMessageFactories.putEventFactory(13, typeFactories, 273)
        OrderMessageFactories.putEventFactory(17, typeFactories, 274)
        OrderMessageFactories.putEventFactory(15, typeFactories, 321)
        OrderMessageFactories.putEventFactory(10, typeFactories, 277)
        OrderMessageFactories.putModelFactory(23, typeFactories, 278)
        OrderMessageFactories.putModelFactory(25, typeFactories, 279)
        OrderMessageFactories.putModelFactory(26, typeFactories, 280)
        OrderMessageFactories.putStateFactory(27, typeFactories, 282)
        OrderMessageFactories.putStateFactory(15, typeFactories, 283)
        OrderMessageFactories.putResponseFactory(24, typeFactories, 284)
        OrderMessageFactories.putModelFactory(4, typeFactories, 285)
        OrderMessageFactories.putModelFactory(18, typeFactories, 286)
        OrderMessageFactories.putEventFactory(29, typeFactories, 289)
        OrderMessageFactories.putModelFactory(8, typeFactories, 290)
        OrderMessageFactories.putModelFactory(9, typeFactories, 291)
        OrderMessageFactories.putStateFactory(6, typeFactories, 293)
        OrderMessageFactories.putStateFactory(8, typeFactories, 294)
        OrderMessageFactories.putEventFactory(8, typeFactories, 295)
        OrderMessageFactories.putEventFactory(9, typeFactories, 296)
        OrderMessageFactories.putNotificationFactory(1, typeFactories, 297)
        OrderMessageFactories.putNotificationFactory(2, typeFactories, 298)
        OrderMessageFactories.putModelFactory(17, typeFactories, 299)
        OrderMessageFactories.putResponseFactory(3, typeFactories, 302)
        OrderMessageFactories.putNotificationFactory(19, typeFactories, 304)
        OrderMessageFactories.putNotificationFactory(20, typeFactories, 305)
        OrderMessageFactories.putNotificationFactory(21, typeFactories, 306)
        OrderMessageFactories.putStateFactory(13, typeFactories, 307)
        OrderMessageFactories.putStateFactory(14, typeFactories, 308)
        OrderMessageFactories.putModelFactory(16, typeFactories, 309)
        OrderMessageFactories.putEventFactory(25, typeFactories, 311)
        OrderMessageFactories.putEventFactory(26, typeFactories, 312)
        OrderMessageFactories.putStateFactory(16, typeFactories, 313)
        OrderMessageFactories.putStateFactory(28, typeFactories, 314)
        OrderMessageFactories.putModelFactory(19, typeFactories, 315)
        OrderMessageFactories.putEventFactory(12, typeFactories, 316)
        OrderMessageFactories.putNotificationFactory(26, typeFactories, 317)
        OrderMessageFactories.putNotificationFactory(27, typeFactories, 330)
        OrderMessageFactories.putNotificationFactory(29, typeFactories, 329)
        OrderMessageFactories.putResponseFactory(6, typeFactories, 332)
        OrderMessageFactories.putResponseFactory(7, typeFactories, 333)
        OrderMessageFactories.putNotificationFactory(12, typeFactories, 402)
        OrderMessageFactories.putNotificationFactory(13, typeFactories, 419)
        OrderMessageFactories.putNotificationFactory(18, typeFactories, 403)
        // A MessageFactories call in the middle of the order section. Its 28 selects from the
        // first helper's enum family, not from any OrderMessageFactories family, and writes key
        // 404 into the same table.
        MessageFactories.putEnumFactory(28, typeFactories, 404)
        OrderMessageFactories.putResponseFactory(22, typeFactories, 405)
        OrderMessageFactories.putResponseFactory(16, typeFactories, 406)
        OrderMessageFactories.putEventFactory(1, typeFactories, 407)
        OrderMessageFactories.putResponseFactory(23, typeFactories, 408)
        OrderMessageFactories.putResponseFactory(29, typeFactories, 409)
        OrderMessageFactories.putEventFactory(0, typeFactories, 410)
        OrderMessageFactories.putNotificationFactory(8, typeFactories, 411)
        OrderMessageFactories.putResponseFactory(19, typeFactories, 412)
        OrderMessageFactories.putResponseFactory(20, typeFactories, 413)
        OrderMessageFactories.putResponseFactory(21, typeFactories, 416)
        OrderMessageFactories.putModelFactory(12, typeFactories, 414)
        OrderMessageFactories.putModelFactory(13, typeFactories, 415)
        OrderMessageFactories.putModelFactory(20, typeFactories, 417)
        OrderMessageFactories.putStateFactory(26, typeFactories, 418)
        OrderMessageFactories.putNotificationFactory(15, typeFactories, 501)
        OrderMessageFactories.putResponseFactory(0, typeFactories, 502)
        OrderMessageFactories.putNotificationFactory(16, typeFactories, 503)
        OrderMessageFactories.putModelFactory(6, typeFactories, 504)
        OrderMessageFactories.putNotificationFactory(17, typeFactories, 505)
        OrderMessageFactories.putRequestFactory(10, typeFactories, 510)
        OrderMessageFactories.putEventFactory(3, typeFactories, 511)
        OrderMessageFactories.putNotificationFactory(14, typeFactories, 512)
        OrderMessageFactories.putRequestFactory(7, typeFactories, 514)
        // Direct factory with argument 6 at key 516, between the helper-written keys 514 and 517.
        typeFactories[516] = OrderMessageFactory(6)
        OrderMessageFactories.putResponseFactory(11, typeFactories, 517)
        OrderMessageFactories.putModelFactory(11, typeFactories, 520)
        OrderMessageFactories.putModelFactory(5, typeFactories, 523)
        OrderMessageFactories.putRequestFactory(6, typeFactories, 524)
        OrderMessageFactories.putResponseFactory(12, typeFactories, 525)
        OrderMessageFactories.putResponseFactory(13, typeFactories, 526)
        OrderMessageFactories.putNotificationFactory(28, typeFactories, 527)
        OrderMessageFactories.putStateFactory(22, typeFactories, 529)
        OrderMessageFactories.putStateFactory(9, typeFactories, 530)
        OrderMessageFactories.putStateFactory(10, typeFactories, 531)
        OrderMessageFactories.putStateFactory(11, typeFactories, 533)
        OrderMessageFactories.putNotificationFactory(11, typeFactories, 601)
        OrderMessageFactories.putNotificationFactory(22, typeFactories, 602)
        OrderMessageFactories.putNotificationFactory(23, typeFactories, 603)
        OrderMessageFactories.putNotificationFactory(24, typeFactories, 604)
        // Another MessageFactories enum call in the order section, index 29 at key 606. Together
        // with the one at key 404, these are the only enum indices above 27 in this constructor.
        MessageFactories.putEnumFactory(29, typeFactories, 606)
        OrderMessageFactories.putModelFactory(3, typeFactories, 607)
        OrderMessageFactories.putNotificationFactory(10, typeFactories, 610)
        OrderMessageFactories.putNotificationFactory(9, typeFactories, 611)
        OrderMessageFactories.putNotificationFactory(7, typeFactories, 615)
        OrderMessageFactories.putNotificationFactory(6, typeFactories, 616)
        OrderMessageFactories.putModelFactory(10, typeFactories, 630)
        OrderMessageFactories.putEventFactory(19, typeFactories, 632)
        OrderMessageFactories.putRequestFactory(1, typeFactories, 647)
        OrderMessageFactories.putRequestFactory(2, typeFactories, 648)
        OrderMessageFactories.putRequestFactory(0, typeFactories, 649)
        OrderMessageFactories.putStateFactory(21, typeFactories, 652)
        OrderMessageFactories.putRequestFactory(11, typeFactories, 653)
        OrderMessageFactories.putModelFactory(21, typeFactories, 654)
        OrderMessageFactories.putStateFactory(18, typeFactories, 655)
        OrderMessageFactories.putStateFactory(4, typeFactories, 719)
        OrderMessageFactories.putModelFactory(15, typeFactories, 797)
        OrderMessageFactories.putModelFactory(14, typeFactories, 798)
        OrderMessageFactories.putStateFactory(1, typeFactories, 799)
        OrderMessageFactories.putRequestFactory(24, typeFactories, 901)
        OrderMessageFactories.putStateFactory(23, typeFactories, 902)
        OrderMessageFactories.putEventFactory(21, typeFactories, 903)
        OrderMessageFactories.putEventFactory(22, typeFactories, 904)
        OrderMessageFactories.putEventFactory(23, typeFactories, 921)
        OrderMessageFactories.putModelFactory(7, typeFactories, 922)
        OrderMessageFactories.putEventFactory(24, typeFactories, 923)
        // Keys 909, 910 and 911 get direct factories 3, 4 and 5. They sit between 908, set in the
        // messages section, and 912, set by the next line.
        typeFactories[909] = OrderMessageFactory(3)
        typeFactories[910] = OrderMessageFactory(4)
        typeFactories[911] = OrderMessageFactory(5)
        OrderMessageFactories.putRequestFactory(13, typeFactories, 912)
        OrderMessageFactories.putRequestFactory(14, typeFactories, 913)
        OrderMessageFactories.putRequestFactory(16, typeFactories, 914)
        OrderMessageFactories.putRequestFactory(17, typeFactories, 915)
        OrderMessageFactories.putRequestFactory(22, typeFactories, 917)
        OrderMessageFactories.putRequestFactory(21, typeFactories, 918)
        OrderMessageFactories.putRequestFactory(28, typeFactories, 919)
        OrderMessageFactories.putResponseFactory(1, typeFactories, 920)
        OrderMessageFactories.putResponseFactory(2, typeFactories, 991)
        OrderMessageFactories.putResponseFactory(26, typeFactories, 955)
        // Direct factory 0 at key 961. Key 962 was already given to enum 26 in the messages
        // section, and this key is distinct from it.
        typeFactories[961] = OrderMessageFactory(0)
        typeFactories[965] = OrderMessageFactory(8)
        OrderMessageFactories.putNotificationFactory(4, typeFactories, 973)
        typeFactories[987] = OrderMessageFactory(9)
        OrderMessageFactories.putEventFactory(4, typeFactories, 988)
        OrderMessageFactories.putEventFactory(5, typeFactories, 989)
        OrderMessageFactories.putModelFactory(29, typeFactories, 990)
        typeFactories[992] = OrderMessageFactory(7)
        // Keys 1009 to 1012 get direct factories 13, 12, 14 and 15. The arguments are not in step
        // with the keys, so each pair has to be read on its own line.
        typeFactories[1009] = OrderMessageFactory(13)
        typeFactories[1010] = OrderMessageFactory(12)
        typeFactories[1011] = OrderMessageFactory(14)
        typeFactories[1012] = OrderMessageFactory(15)
        OrderMessageFactories.putResponseFactory(4, typeFactories, 1029)
        OrderMessageFactories.putStateFactory(19, typeFactories, 1204)
        OrderMessageFactories.putRequestFactory(26, typeFactories, 1205)
        // Request 29 at key 1203 is written after keys 1204 and 1205. Since every call names its
        // key, this order does not affect the result.
        OrderMessageFactories.putRequestFactory(29, typeFactories, 1203)
        OrderMessageFactories.putEventFactory(27, typeFactories, 1221)
        OrderMessageFactories.putModelFactory(22, typeFactories, 1301)
        OrderMessageFactories.putResponseFactory(18, typeFactories, 1289)
        OrderMessageFactories.putResponseFactory(17, typeFactories, 1290)
        OrderMessageFactories.putResponseFactory(27, typeFactories, 1279)
        // Last registration in the constructor. The class collections and the factory table are
        // complete once this line returns.
        OrderMessageFactories.putResponseFactory(28, typeFactories, 1280)
    }

    /**
     * Passes database straight to the parent and runs none of the registration above. An instance
     * built this way has only what the parent constructor sets up for a CarInfo, and no classes or
     * factories added by this class.
     */
    constructor(database: CarInfo) : super(database)

    /**
     * Hook that runtInTransaction calls with a freshly acquired statement and the caller's value,
     * before that statement is executed. The statement is typed as nullable, but runInTransaction
     * passes what acquire returned. runInTransaction releases the statement itself, so an
     * implementation that released or executed it would do so a second time.
     */
    abstract fun execute(statement: Statement?, value: Any?)

    /**
     * Acquires, fills, executes and releases a statement, in that order. No begin or commit call
     * appears in this body. If execute or statement.execute throws, the exception leaves this
     * method after the statement is released.
     */
    fun runInTransaction(value: Any?) {
        // Obtained from the inherited acquire. Every path out of this method reaches release for
        // this same object.
        val statement = acquire()
        try {
            // The subclass works on the statement here. If this throws, the next line is skipped,
            // so a partly filled statement is never executed.
            execute(statement, value)
            // Runs only after execute returned normally, so the statement always carries whatever
            // execute put into it.
            statement.execute()
        } finally {
            // In finally, so it runs on success and on any exception from either call. Without it,
            // a failing execute would leave the acquired statement unreleased.
            release(statement)
        }
    }
}
