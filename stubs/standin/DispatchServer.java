/*
 * Runs a loopback WebSocket server that decodes each binary frame into a Message with the session
 * registry, records it, and writes whatever answer() returns back on the same channel, in list
 * order. All configuration and most state live in the Properties data, which answers rewrite
 * (cards, transactions, account name, channels, settings), beside thread-safe lists and maps that
 * callers read afterwards. Orders move through orderStatuses only via setStatus, called by
 * pushOffer, scheduledJobs, changeStatus, decline, confirm and pushCancel, and order() rebuilds
 * each order message from the data plus the recorded steps. push() writes to every connected
 * client; a lazily started HTTP server serves the 3-D Secure pages.
 */
package standin;

import app.websocket.MessageFrameHandler;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.MultiThreadIoEventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioIoHandler;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.messages2.DriverProfile;
import app.messages2.ConnectionState;
import app.messages2.DriverProfile2;
import app.messages2.Feature;
import app.messages2.ServiceSpaceType;
import app.messages2.SetOnlineMessage;
import app.messages2.StatusMessage;
import app.messages2.AssignedDriver;
import app.messages2.CancelDetails;
import app.messages2.DriverConfirmSummaryMessage;
import app.messages2.FareResult;
import app.messages2.Order;
import app.messages2.OrderDetails;
import app.messages2.OrderEntry;
import app.messages2.OrderSendRequest;
import app.messages2.OrderStatus;
import app.messages2.OrderStatusInfo;
import app.messages2.OrderSummary;
import app.messages2.PreorderMessage;
import app.messages2.RejectOfferMessage;
import app.messages2.RouteInfo;
import app.messages2.Taximeter;
import messages.Money;
import messages.UpdateProfileMessage;
import orders.OfferState;
import orders.OrderRequest;
import orders.Trip;
import app.api.Currency;
import app.api.PaymentChannel;
import messages.AccountInfo;
import messages.AccountStatus;
import messages.AuthFailedResponse;
import messages.AuthInitiateRequest;
import messages.AuthInitiateResponse;
import messages.AuthPasswordCompleteRequest;
import messages.AuthResetPasswordRequest;
import messages.PhoneVerificationTypesRequest;
import messages.ChangeAccountIdentityRequest;
import messages.IdentityChangeResponse;
import messages.IdentityCheckRequest;
import messages.IdentityCheckResponse;
import messages.ProfilesAndCompanies;
import messages.PhoneVerificationTypesResponse;
import messages.AuthResult;
import messages.AuthenticationPasswordResponse;
import messages.CodeDeliveryMethod;
import messages.DocumentType;
import messages.EntityId;
import messages.Location;
import messages.LoginRequest;
import messages.LogoutRequest;
import messages.ProfileDocument;
import messages.RemoteDisconnect;
import messages.SendCodeResult;
import messages.SessionReadyMessage;
import messages.UnitSystem;
import messages.UpdateAccountMessage;
import messages.VerificationResult;
import protocol.AccountStatusMessage;
import protocol.PartyStateMessage;

import protocol.Message;

import registry.ExtensionRegistry;

import session.SessionRegistry;

/**
 * Stand-in for the dispatch server, for runs and tests on this machine only: a Netty WebSocket
 * server on 127.0.0.1 that reads what the app sends with the app's own message classes and
 * answers the handshake, the logout, the phone sign-in, the registration's saves, the settings'
 * channels (the profile, 405), the driver's going
 * online or offline, the account's deletion, and the orders of the data (an offer pushed with
 * pushOffer, the accept, each trip step, the decline and the fare confirmation) and the driver's
 * past jobs (the recent jobs request; none when the data's recentOrders is empty) and the wallet's
 * transactions (265, at login), the time zone request (the data's zone) and the driver's payment
 * cards (sent after the login, 1110; a card's deletion, 1113, answered by 1131; the default, 1109) from the small data
 * file
 * dispatch-data.properties beside it. Tests read what the app sent (received, codeRequests,
 * savedDrivers, savedDocuments, savedProfiles, orderStatuses, feedbacks, deletions, chatMessages) and push server messages to the connected
 * app with push(), pushOffer(), pushCancel() and pushChatMessage(); the chat with the passenger is
 * relayed: a message the app sends (285) is kept and answered with its id (286).
 *
 * Start: see README (default port 8090, the app's string resource server_uri).
 */
public final class DispatchServer {

    /**
     * Answers write back into these properties (cards, cards.default, transactions,
     * account.fullName, account.email, profile.channels, settings.radius), so the data always
     * reflects every message handled so far.
     */
    public final Properties data;
    /**
     * Handed to MessageFrameHandler.decode for every incoming frame.
     */
    public final ExtensionRegistry registry = new SessionRegistry();
    /**
     * A single event loop thread serves the listening socket and every client, so frames from all
     * apps are answered one at a time; push() and the 3-D Secure handler write from other threads.
     */
    public final EventLoopGroup group = new MultiThreadIoEventLoopGroup(1, NioIoHandler.newFactory());
    /**
     * DefaultChannelGroup drops a channel once it closes, so push() reaches only apps still
     * connected.
     */
    public final ChannelGroup clients = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    /**
     * Every decoded message in arrival order, added before its answer is built; copy-on-write so
     * readers can iterate while the event loop appends.
     */
    public final List<Message> received = new CopyOnWriteArrayList<>();
    /** The chat messages (285) the app sent, in the order they came. */
    public final List<messages2.ChatSendRequest> chatMessages = new CopyOnWriteArrayList<>();
    /** The phones (international numbers) a code was sent to, by the code requests (136). */
    public final Set<String> codeRequests = ConcurrentHashMap.newKeySet();
    /** The drivers (235) the app saved, in the order they came. */
    public final List<DriverProfile> savedDrivers = new CopyOnWriteArrayList<>();
    /** The car of the last driver saved with one, which the driver (235) carries at each login. */
    public volatile app.messages2.CarInfo car;
    /** The driver's profiles (405) the app saved (its channels), in the order they came. */
    public final List<DriverProfile2> savedProfiles = new CopyOnWriteArrayList<>();
    /** The profile documents (145) the app saved, in the order they came. */
    public final List<ProfileDocument> savedDocuments = new CopyOnWriteArrayList<>();
    /** The changes (174) and merges (182) of the account's phone or e-mail that were done. */
    public final List<ChangeAccountIdentityRequest> changedIdentities = new CopyOnWriteArrayList<>();
    /** The driver's app feedback that was sent (1211). */
    public final List<messages.AddAppFeedbackRequest> feedbacks = new CopyOnWriteArrayList<>();
    /** The credit transfers that went through (414 answered SUCCESS), in the order they came. */
    public final List<app.messages2.SendCreditRequest> sentCredits = new CopyOnWriteArrayList<>();
    /** The card top-ups that were asked for (1187). */
    public final List<app.api.CardTopUpRequest> topUps = new CopyOnWriteArrayList<>();
    /**
     * Why a deletion of the driver's account (167) is refused (a name of messages.ActiveOrdersState,
     * from the data's deletion.refusal; a test may set it); null: the account is deleted.
     */
    public volatile String deletionRefusal;
    /** How many deletions of the account (167) were asked for. */
    public final java.util.concurrent.atomic.AtomicInteger deletions = new java.util.concurrent.atomic.AtomicInteger();
    /**
     * Set by start(); port(), uri() and main() read it and so need start() to have run first.
     */
    public Channel serverChannel;
    /** The status of each order of the data that was offered (by order id), as the stand-in keeps it. */
    public final Map<Long, OrderStatus> orderStatuses = new ConcurrentHashMap<>();
    /** The steps each of those orders has passed (by order id): each status it was put at, and when. */
    final Map<Long, List<orders.TripStep>> steps = new ConcurrentHashMap<>();
    /** The order each offer and order message of the stand-in names (the data's order id), by id. */
    final Map<Long, String> offered = new ConcurrentHashMap<>();
    /** The scheduled jobs the stand-in has sent (by order id); their accept assigns them. */
    final Set<Long> scheduled = ConcurrentHashMap.newKeySet();
    /** Set by a test: the scheduled jobs request is answered with none. */
    public volatile boolean noScheduledJobs;
    /** The key pair the add-card gateways' info (1115) gives the public key of. */
    final java.security.KeyPair cardKeys;
    /** The numbers of the cards added (1105), decrypted; the 3-D Secure pages shown and done. */
    public final List<String> addedNumbers = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Card ids whose check page was requested, one entry per request, so a reload adds the id
     * again.
     */
    public final List<String> threeDsShown = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Card ids whose done link was followed; each such visit also appends the id to the data's
     * cards.
     */
    public final List<String> threeDsDone = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The id the next card added gets at least (above the data's cards, see addCard). */
    long nextCardId = 1;
    /**
     * Created by threeDsPages() on the first card that needs 3-D Secure and reused afterwards;
     * stop() checks it for null.
     */
    com.sun.net.httpserver.HttpServer threeDs;

    public DispatchServer(Properties data) {
        this.data = data;
        // A missing or empty deletion.refusal means deletions go through; otherwise the text is
        // turned into a messages.ActiveOrdersState constant only when a deletion arrives.
        String refusal = data.getProperty("deletion.refusal", "");
        deletionRefusal = refusal.isEmpty() ? null : refusal;
        try {
            // One RSA key pair per server instance: the public half goes out in every gateway info
            // (1115) and the private half decrypts each card field sent back, so a new instance
            // needs the app to fetch the key again.
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            cardKeys = generator.generateKeyPair();
        } catch (Exception e) {
            // Every Java platform is required to support RSA with 2048-bit keys, so this only
            // wraps the checked exception for the constructor.
            throw new IllegalStateException(e);
        }
    }

    /** The data's recipient a search names (by the digits its phone or car number ends with). */
    app.messages2.FindRecipientResponse findRecipient(app.messages2.FindRecipientRequest search) {
        // When nothing matches, this empty response (no id, name or phone) is the answer.
        app.messages2.FindRecipientResponse found = new app.messages2.FindRecipientResponse();
        // Keeps only letters and digits, then drops leading zeros: "+0 555-12" becomes "055512"
        // and then "55512"; a null or all-symbol query leaves nothing and matches no one.
        String asked = search.query == null ? "" : search.query.replaceAll("[^0-9A-Za-z]", "").replaceFirst("^0+", "");
        // An empty or missing recipients splits into one empty string, which the check below
        // skips.
        for (String id : data.getProperty("recipients", "").split(",")) {
            if (id.isEmpty() || asked.isEmpty()) {
                continue;
            }
            // Only BY_VEHICLE_NUMBER searches car numbers; every other search type, null included,
            // compares phones.
            String key = search.searchType == app.trip.SearchType.BY_VEHICLE_NUMBER ? "car" : "phone";
            String value = data.getProperty("recipient." + id + "." + key, "").replaceAll("[^0-9A-Za-z]", "");
            // The first id in list order whose value ends with the query wins: with recipients 7,8
            // both ending in 12, a search for 12 finds 7.
            if (value.endsWith(asked)) {
                found.recipientId = new EntityId();
                found.recipientId.id = Long.valueOf(id);
                found.name = data.getProperty("recipient." + id + ".name");
                found.phone = data.getProperty("recipient." + id + ".phone");
                break;
            }
        }
        return found;
    }

    /**
     * The answer to a credit transfer, by the data's profile, recipients and balance; a transfer
     * that went through is followed by its transaction (265).
     */
    List<Message> sendCredit(app.messages2.SendCreditRequest send) {
        app.messages2.SendCreditResponse answer = new app.messages2.SendCreditResponse();
        // Read before any check, from the newest transaction; see balance().
        long balance = balance();
        // Ids are compared as text, untrimmed, so each listed id must be written exactly as
        // String.valueOf prints the long.
        List<String> recipients = Arrays.asList(data.getProperty("recipients", "").split(","));
        // Checks run in this order and the first that fails decides: company switch, recipient,
        // then funds; a missing creditTransferEnabled parses as false.
        if (!Boolean.parseBoolean(data.getProperty("profile.creditTransferEnabled"))) {
            answer.sendCreditStatus = app.messages2.SendCreditStatus.TRANSFER_FORBIDDEN_BY_COMPANY;
        } else if (send.recipientId == null || !recipients.contains(String.valueOf(send.recipientId.id))) {
            answer.sendCreditStatus = app.messages2.SendCreditStatus.RECIPIENT_NOT_FOUND;
        } else if (send.amount == null || send.amount.amount == null || send.amount.amount > balance) {
            answer.sendCreditStatus = app.messages2.SendCreditStatus.INSUFFICIENT_FUNDS;
        } else {
            // Only transfers that go through are recorded in sentCredits.
            sentCredits.add(send);
            answer.sendCreditStatus = app.messages2.SendCreditStatus.SUCCESS;
            // newTransaction also writes the debit into the data, so the next transfer sees the
            // lowered balance.
            return Arrays.asList(answer, newTransaction("CREDIT_TRANSFER", "DEBIT", send.amount.amount,
                    "To " + data.getProperty("recipient." + send.recipientId.id + ".phone")));
        }
        return Collections.singletonList(answer);
    }

    public static Properties loadData() throws IOException {
        Properties data = new Properties();
        // Looks up dispatch-data.properties beside this class in the standin package on the
        // classpath; Properties.load reads it as ISO-8859-1 with backslash-u escapes, and a
        // missing resource gives a null stream that load rejects.
        try (InputStream in = DispatchServer.class.getResourceAsStream("dispatch-data.properties")) {
            data.load(in);
        }
        return data;
    }

    /**
     * Listens on 127.0.0.1:port (0 picks a free port).
     */
    public DispatchServer start(int port) throws InterruptedException {
        // Each child pipeline runs HTTP codec and aggregator for the upgrade request, then the
        // WebSocket handler that completes the handshake on path / and turns later bytes into
        // frames, then the handler that decodes binary frames; other frame types pass it
        // untouched.
        ServerBootstrap bootstrap = new ServerBootstrap()
                .group(group)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel channel) {
                        ChannelPipeline pipeline = channel.pipeline();
                        pipeline.addLast(new HttpServerCodec());
                        // The upgrade request carries no body, so this limit only matters for
                        // plain HTTP requests.
                        pipeline.addLast(new HttpObjectAggregator(65536));
                        // No subprotocols, no extensions, and MessageFrameHandler.MAX_FRAME as the
                        // largest frame payload; Netty's decoder rejects anything larger.
                        pipeline.addLast(new WebSocketServerProtocolHandler("/", null, false, MessageFrameHandler.MAX_FRAME));
                        pipeline.addLast(new SimpleChannelInboundHandler<BinaryWebSocketFrame>() {
                            @Override
                            public void channelActive(ChannelHandlerContext ctx) {
                                // The channel joins on TCP connect, before the WebSocket handshake
                                // has completed.
                                clients.add(ctx.channel());
                                // Passes the event on along the pipeline, as the default
                                // channelActive would.
                                ctx.fireChannelActive();
                            }

                            @Override
                            protected void channelRead0(ChannelHandlerContext ctx, BinaryWebSocketFrame frame) throws IOException {
                                // Runs on the event loop; SimpleChannelInboundHandler releases the
                                // frame once this returns, so decoding must finish here, and a
                                // decode IOException goes to exceptionCaught with no answer sent.
                                Message message = MessageFrameHandler.decode(frame.content(), registry);
                                // Recorded before answering, so a message whose answer throws
                                // still appears in received.
                                received.add(message);
                                // Answers go only to the sender's channel, unlike push(), which
                                // writes to every client.
                                for (Message answer : answer(message)) {
                                    send(ctx.channel(), answer);
                                }
                            }
                        });
                    }
                });
        // Binds the loopback address only; sync() blocks until bound and rethrows a bind failure
        // such as a port already in use.
        serverChannel = bootstrap.bind("127.0.0.1", port).sync().channel();
        return this;
    }

    /**
     * The answers to one message of the app: a login with the data's permit gets the session's
     * state (the driver, the driver's profile, the account, its status, the profile's documents:
     * the profile comes before what the order channel checks against it, the session's party
     * state, no profiles to choose among (130), the driver's payment cards (1110, the data's
     * cards)) and then the session-ready message; any other login is refused; a logout ends the session. The ways a phone
     * can be verified (1003) are answered as SMS only (1004). An identity check (180) with the
     * data's code succeeds (184), with another CODE_DOES_NOT_MATCH; a change (174) or merge (182) of
     * the account's phone or e-mail is kept and done (183). A code request
     * (136) is answered as sent by SMS (137, with the data's code length and retry wait); the code
     * check (141) with the data's code is answered with the data's permit (140, SUCCEEDED), with
     * another code CODE_DOES_NOT_MATCH, for a phone no code was sent to CODE_NOT_FOUND; a token
     * sign-in (131) INVALID_IDENTITY (the stand-in knows no account tokens). A saved driver (235)
     * or document (145) is kept and sent back as the server's own; the driver is followed by the
     * profile update (144) that holds it and the account (173) with the saved name and e-mail. The
     * driver's settings (1147) are kept (their radius, settings.radius). The driver's request to go
     * online or offline (410) is answered with the driver's status (411): the data's job and
     * ONLINE or OFFLINE as asked. The driver's feedback (1211) is kept and answered (1212). A
     * deletion of the account (167) is answered (168) refused with deletionRefusal as its reason,
     * or, with none, done, and the session then ends as after a logout. A time zone request (667)
     * is answered (668) with the data's zone (`timezone.id`, unset by default: then no answer) and
     * the profile's offset (`profile.timezoneOffset`).
     * A ping (6) with its time is answered (7, Pong) with that time and the stand-in's.
     * A card's deletion (1113) takes the card out of the data's cards and is answered OK (1131), an
     * unknown card ERROR; the default account (1109) is kept (cards.default, the accounts' isDefault)
     * with no answer. A recipient search (420) is answered (417) with the data's recipient
     * whose phone (or car number) ends with the digits asked for, or none; a credit transfer (414)
     * is answered (415) TRANSFER_FORBIDDEN_BY_COMPANY while the profile's credit transfer is off,
     * RECIPIENT_NOT_FOUND for an id not among the data's recipients, INSUFFICIENT_FUNDS for an
     * amount above the driver's balance (the newest transaction's), else SUCCESS, followed by the
     * transfer's transaction (265). The Stripe connect link request (1356) is answered (1378) with
     * the data's link (`stripe.connectUrl`). A card top-up (1187) is kept and answered (1140) with
     * its card payment order, paid (`topUp.orderId`, `topUp.reference`), then with its transaction
     * (265). A directions request (675) is answered (676); the answer has no fields. Anything else
     * gets no answer.
     */
    public List<Message> answer(Message message) {
        // The first matching check returns, so the order of these checks decides which answer a
        // message gets.
        if (message instanceof app.messages2.ScheduledJobsMessage) {
            return Collections.singletonList(scheduledJobs());
        }
        if (message instanceof OrderSendRequest) {
            // A status change is answered with the order even when its status does not move; see
            // changeStatus.
            return Collections.singletonList(changeStatus((OrderSendRequest) message));
        }
        if (message instanceof messages.DirectionsRequest) {
            return Collections.singletonList(new messages.DirectionsResponse());
        }
        if (message instanceof RejectOfferMessage) {
            return Collections.singletonList(decline(((RejectOfferMessage) message).offerId));
        }
        if (message instanceof DriverConfirmSummaryMessage) {
            return Collections.singletonList(confirm((DriverConfirmSummaryMessage) message));
        }
        if (message instanceof app.messages2.DriverRecentOrdersRequest) {
            return Collections.singletonList(recentOrders());
        }
        if (message instanceof messages.DeleteProfileRequest) {
            // Refused: the answer (168) with the reason; done: the answer, then the session ends
            // and the permit is dropped.
            deletions.incrementAndGet();
            messages.DeleteProfileResponse deleted = new messages.DeleteProfileResponse();
            // Read once into a local so a test changing the volatile field between the check and
            // its use cannot mix two values.
            String refusal = deletionRefusal;
            deleted.success = refusal == null;
            if (refusal != null) {
                // valueOf throws IllegalArgumentException for a reason that is not an
                // ActiveOrdersState constant; the deletion has already been counted by then.
                deleted.reason = messages.ActiveOrdersState.valueOf(refusal);
                return Collections.singletonList(deleted);
            }
            RemoteDisconnect disconnect = new RemoteDisconnect();
            // The same disconnect a logout gets.
            disconnect.reset = true;
            return java.util.Arrays.asList(deleted, disconnect);
        }
        // Only a request that carries a time is treated as a ping; one without falls through to
        // the later checks and gets whatever matches there, else nothing.
        if (message instanceof messages.PhoneVerificationRequest && ((messages.PhoneVerificationRequest) message).time != null) {
            messages.Pong pong = new messages.Pong();
            pong.pingTime = ((messages.PhoneVerificationRequest) message).time;
            pong.time = System.currentTimeMillis();
            return Collections.singletonList(pong);
        }
        // Without timezone.id the request gets no answer; with it, profile.timezoneOffset must
        // also be set, since Long.parseLong(null) throws NumberFormatException.
        if (message instanceof messages.TimeZoneRequest && data.getProperty("timezone.id") != null) {
            messages.TimeZoneResponse zone = new messages.TimeZoneResponse();
            zone.timeZoneId = data.getProperty("timezone.id");
            zone.timezoneOffset = Long.parseLong(data.getProperty("profile.timezoneOffset"));
            return Collections.singletonList(zone);
        }
        if (message instanceof app.api.DeletePaymentAccountMessage) {
            // Ids are compared as text: with cards "3,5", deleting 5 leaves "3" and answers OK,
            // deleting 9 answers ERROR and writes the list back unchanged; cards.default is left
            // as it was.
            String id = String.valueOf(((app.api.DeletePaymentAccountMessage) message).paymentAccountId.id);
            List<String> kept = new ArrayList<>(Arrays.asList(data.getProperty("cards", "").split(",")));
            app.api.ApiDeletePaymentAccountResponse deleted = new app.api.ApiDeletePaymentAccountResponse();
            deleted.result = kept.remove(id) ? app.api.PaymentAccountDeleteResult.OK : app.api.PaymentAccountDeleteResult.ERROR;
            data.setProperty("cards", String.join(",", kept));
            return Collections.singletonList(deleted);
        }
        if (message instanceof app.api.SetDefaultPaymentAccountMessage) {
            // Only the data changes; the next paymentAccounts() marks this id default, whether or
            // not it is among the cards.
            data.setProperty("cards.default", String.valueOf(((app.api.SetDefaultPaymentAccountMessage) message).paymentAccount.id));
            return Collections.emptyList();
        }
        if (message instanceof app.messages2.FindRecipientRequest) {
            return Collections.singletonList(findRecipient((app.messages2.FindRecipientRequest) message));
        }
        if (message instanceof app.messages2.SendCreditRequest) {
            return sendCredit((app.messages2.SendCreditRequest) message);
        }
        if (message instanceof app.api.AddPaymentAccountInfoRequest) {
            app.api.AddPaymentAccountInfoResponse infos = new app.api.AddPaymentAccountInfoResponse();
            infos.addPaymentAccountInfos = new ArrayList();
            List ids = ((app.api.AddPaymentAccountInfoRequest) message).paymentGatewayIds;
            // A null list means every gateway of the data; an empty list gives an empty answer.
            if (ids == null) {
                // Asked for none: all of the data's gateways.
                ids = new ArrayList();
                // addcard.gateways must be set when the app asks for all gateways, since split on
                // a missing value throws NullPointerException.
                for (String gateway : data.getProperty("addcard.gateways").split(",")) {
                    EntityId id = new EntityId();
                    id.id = Long.valueOf(gateway);
                    ids.add(id);
                }
            }
            for (Object id : ids) {
                app.api.ApiPayGateAddPaymentAccountInfo info = new app.api.ApiPayGateAddPaymentAccountInfo();
                info.paymentGatewayId = (EntityId) id;
                info.name = data.getProperty("addcard.gateway.name");
                info.paymentGateway = app.api.PaymentGatewayType.valueOf(data.getProperty("addcard.gateway.type"));
                // Every gateway gets the same X.509-encoded RSA public key as padded Base64;
                // decrypt() uses the matching private key.
                info.publicKey = java.util.Base64.getEncoder().encodeToString(cardKeys.getPublic().getEncoded());
                // Chained assignments: each field named on these lines gets Boolean.FALSE.
                info.nameRequired = info.emailRequired = info.dniRequired = info.postalCodeRequired = Boolean.FALSE;
                info.countryRequired = info.cityRequired = info.streetAddress1Required = Boolean.FALSE;
                info.payerNameRequired = info.firstNameRequired = info.lastNameRequired = Boolean.FALSE;
                info.phoneNumberRequired = info.sandbox = Boolean.FALSE;
                infos.addPaymentAccountInfos.add(info);
            }
            return Collections.singletonList(infos);
        }
        if (message instanceof app.api.AddPaymentAccountRequest) {
            // An accepted card is answered, then the driver's accounts are sent again (1110).
            app.api.AddPaymentAccountResponse added = addCard((app.api.AddPaymentAccountRequest) message);
            // A card waiting for 3-D Secure is not yet in the data's cards, so the accounts are
            // not resent now; the done page pushes them.
            if (added.paymentAccount.status == app.api.PaymentValidationStatus.PROCESSING_3DS) {
                return Collections.singletonList(added);
            }
            return java.util.Arrays.asList(added, paymentAccounts());
        }
        if (message instanceof app.api.CardTopUpRequest) {
            app.api.CardTopUpRequest request = (app.api.CardTopUpRequest) message;
            // Recorded before the answer is built, so a missing topUp key still leaves the request
            // in topUps.
            topUps.add(request);
            app.api.ApiCardPaymentOrder order = new app.api.ApiCardPaymentOrder();
            order.paymentOrderId = new EntityId();
            order.paymentOrderId.id = Long.valueOf(data.getProperty("topUp.orderId"));
            order.referenceId = new EntityId();
            order.referenceId.id = Long.valueOf(data.getProperty("topUp.reference"));
            order.status = app.api.PaymentOrderStatus.PAID;
            order.authorProfileId = new EntityId();
            order.authorProfileId.id = Long.valueOf(data.getProperty("driver.id"));
            // The driver is both the author and the payer of the top-up.
            order.payerProfileId = order.authorProfileId;
            order.paymentAccountId = request.paymentAccountId;
            order.methodType = app.api.PaymentMethodType.CREDIT_CARD;
            order.money = request.money;
            order.requestedAt = System.currentTimeMillis();
            app.api.UpdateTopUpPaymentOrderMessage update = new app.api.UpdateTopUpPaymentOrderMessage();
            update.paymentOrder = order;
            // A CREDIT transaction of the requested amount: balance 1000 and a 500 top-up store a
            // new balance of 1500.
            return Arrays.asList(update, newTransaction("TOP_UP", "CREDIT", request.money.amount, ""));
        }
        if (message instanceof app.api.StripeConnectLinkRequest) {
            app.api.StripeConnectLinkResponse link = new app.api.StripeConnectLinkResponse();
            // Sent as null when the data's link is unset or empty.
            link.connectUrl = value("stripe.connectUrl");
            return Collections.singletonList(link);
        }
        if (message instanceof messages.AddAppFeedbackRequest) {
            feedbacks.add((messages.AddAppFeedbackRequest) message);
            // The feedback's answer is a messages.GeoSpan with no fields set.
            return Collections.singletonList(new messages.GeoSpan());
        }
        if (message instanceof messages2.ChatSendRequest) {
            // A chat message is kept and answered with the id it gets: when it came, and who sent it.
            messages2.ChatSendRequest sent = (messages2.ChatSendRequest) message;
            chatMessages.add(sent);
            // The answer's id pairs the sender with the current time in milliseconds.
            return Collections.singletonList(new messages2.ChatSendResponse(new messages.TimePUID(sent.sender, System.currentTimeMillis())));
        }
        if (message instanceof SetOnlineMessage) {
            StatusMessage status = new StatusMessage();
            status.jobId = new EntityId();
            // driver.jobId must be numeric; it is read from the data on every request.
            status.jobId.id = Long.valueOf(data.getProperty("driver.jobId"));
            // A null online counts as going offline.
            status.connection = Boolean.TRUE.equals(((SetOnlineMessage) message).online) ? ConnectionState.ONLINE : ConnectionState.OFFLINE;
            return Collections.singletonList(status);
        }
        if (message instanceof PhoneVerificationTypesRequest) {
            PhoneVerificationTypesResponse types = new PhoneVerificationTypesResponse();
            // SMS is the only method offered, whatever is asked.
            types.phoneVerificationTypes = new ArrayList<>(Collections.singletonList(CodeDeliveryMethod.SERVER_SMS));
            return Collections.singletonList(types);
        }
        if (message instanceof IdentityCheckRequest) {
            IdentityCheckRequest check = (IdentityCheckRequest) message;
            IdentityCheckResponse checked = new IdentityCheckResponse();
            // A missing signin.code throws NullPointerException here, while a null otp simply does
            // not match.
            checked.status = data.getProperty("signin.code").equals(check.otp) ? VerificationResult.SUCCEEDED
                    : VerificationResult.CODE_DOES_NOT_MATCH;
            return Collections.singletonList(checked);
        }
        if (message instanceof ChangeAccountIdentityRequest) {
            changedIdentities.add((ChangeAccountIdentityRequest) message);
            // Every change or merge is accepted without checking any code.
            return Collections.singletonList(new IdentityChangeResponse());
        }
        if (message instanceof AuthResetPasswordRequest) {
            AuthResetPasswordRequest request = (AuthResetPasswordRequest) message;
            // The phone is remembered so the code check (141) can tell CODE_NOT_FOUND from a wrong
            // code; phones are kept as sent, so the check must send the same text.
            codeRequests.add(request.phone);
            long now = System.currentTimeMillis();
            AuthenticationPasswordResponse sent = new AuthenticationPasswordResponse();
            sent.result = SendCodeResult.SENT;
            sent.codeLength = Integer.parseInt(data.getProperty("signin.codeLength"));
            sent.serverTime = now;
            sent.sentAt = now;
            // signin.retrySeconds defaults to 0, so the app may ask again at once; 30 puts retryAt
            // 30000 ms after now.
            sent.retryAt = now + 1000L * Long.parseLong(data.getProperty("signin.retrySeconds", "0"));
            sent.nextVerificationTypes = new ArrayList<>(Collections.singletonList(CodeDeliveryMethod.SERVER_SMS));
            return Collections.singletonList(sent);
        }
        if (message instanceof AuthPasswordCompleteRequest) {
            AuthPasswordCompleteRequest check = (AuthPasswordCompleteRequest) message;
            AuthInitiateResponse response = new AuthInitiateResponse();
            // A phone never sent a code is refused before the code is compared, even when the code
            // is right.
            if (!codeRequests.contains(check.phone)) {
                response.result = VerificationResult.CODE_NOT_FOUND;
            } else if (!data.getProperty("signin.code").equals(check.password)) {
                response.result = VerificationResult.CODE_DOES_NOT_MATCH;
            } else {
                response.result = VerificationResult.SUCCEEDED;
                response.authPermitId = new EntityId();
                // permit must be numeric; the login check below compares against the same value.
                response.authPermitId.id = Long.valueOf(data.getProperty("permit"));
            }
            return Collections.singletonList(response);
        }
        if (message instanceof AuthInitiateRequest) {
            AuthInitiateResponse response = new AuthInitiateResponse();
            // Every token sign-in is refused.
            response.result = VerificationResult.INVALID_IDENTITY;
            return Collections.singletonList(response);
        }
        if (message instanceof DriverProfile) {
            DriverProfile saved = (DriverProfile) message;
            // Only a non-null car replaces the remembered one, so a driver saved without a car
            // keeps the earlier car for the next login.
            savedDrivers.add(saved);
            if (saved.car != null) {
                car = saved.car;
            }
            UpdateProfileMessage update = new UpdateProfileMessage();
            update.user = saved;
            // The account keeps the saved name and e-mail.
            if (saved.fullName != null) {
                data.setProperty("account.fullName", saved.fullName);
            }
            if (saved.email != null) {
                data.setProperty("account.email", saved.email);
            }
            // The received driver is echoed first, then the profile update, then the account
            // rebuilt from the data just changed.
            return Arrays.asList(message, update, account());
        }
        if (message instanceof app.messages2.DriverSettings) {
            // Kept only in the data; nothing is sent back.
            data.setProperty("settings.radius", String.valueOf(((app.messages2.DriverSettings) message).radius));
            return Collections.emptyList();
        }
        if (message instanceof DriverProfile2) {
            // The driver's profile as the settings' channels page saves it: its channels are kept
            // in the data, and the profile as kept is the answer.
            DriverProfile2 saved = (DriverProfile2) message;
            savedProfiles.add(saved);
            List<String> names = new ArrayList<>();
            if (saved.channels != null) {
                for (Object channel : saved.channels) {
                    // Each channel is stored by its enum name so profile() can read it back with
                    // PaymentChannel.valueOf; a null or empty list stores an empty value, which
                    // profile() treats as no channels.
                    names.add(((PaymentChannel) channel).name());
                }
            }
            data.setProperty("profile.channels", String.join(",", names));
            // The answer is rebuilt from the data, not from the received message, so only what
            // profile() reads comes back.
            return Collections.singletonList(profile());
        }
        if (message instanceof ProfileDocument) {
            savedDocuments.add((ProfileDocument) message);
            // Echoed back exactly as received.
            return Collections.singletonList(message);
        }
        if (message instanceof LoginRequest) {
            LoginRequest login = (LoginRequest) message;
            // The permit is compared as text with the id's decimal form, so a permit written 042
            // in the data never matches an id of 42.
            if (login.authPermitId == null || !data.getProperty("permit").equals(String.valueOf(login.authPermitId.id))) {
                AuthFailedResponse failed = new AuthFailedResponse();
                failed.result = AuthResult.AUTH_ACCESS_DENIED;
                return Collections.singletonList(failed);
            }
            // The answers go out in this list order on the login's channel; SessionReadyMessage is
            // last.
            List<Message> answers = new ArrayList<>();
            // The login's answer (129): the session is authorized, with the data's chat token.
            model.SessionAuthMessage auth = new model.SessionAuthMessage();
            auth.authorized = true;
            auth.token = data.getProperty("chat.token");
            answers.add(auth);
            DriverProfile driver = new DriverProfile();
            driver.driverId = new EntityId();
            driver.driverId.id = Long.valueOf(data.getProperty("driver.id"));
            // The driver id is sent twice: as an EntityId and as text.
            driver.id = data.getProperty("driver.id");
            driver.fullName = data.getProperty("account.fullName");
            driver.email = data.getProperty("account.email");
            driver.driverLicense = data.getProperty("driver.license");
            driver.about = data.getProperty("driver.about");
            // A missing rating is sent as 0.
            driver.rating = Float.parseFloat(data.getProperty("driver.rating", "0"));
            // The car remembered from the last driver saved with one; it lives only in memory, so
            // it is null after a restart.
            driver.car = car;
            answers.add(driver);
            answers.add(profile());
            answers.add(account());
            AccountStatusMessage status = new AccountStatusMessage();
            // account.status must name an AccountStatus constant.
            status.status = AccountStatus.valueOf(data.getProperty("account.status"));
            answers.add(status);
            // documents is a comma list of codes; each goes out with its document.CODE.content,
            // empty entries skipped.
            for (String code : data.getProperty("documents", "").split(",")) {
                if (!code.isEmpty()) {
                    answers.add(document(code, data.getProperty("document." + code + ".content")));
                }
            }
            // Wallet transactions come after the documents and before the party state.
            answers.add(transactions());
            PartyStateMessage party = new PartyStateMessage();
            // party.state must be an integer.
            party.state = Integer.valueOf(data.getProperty("party.state"));
            answers.add(party);
            ProfilesAndCompanies profiles = new ProfilesAndCompanies();
            // No profiles or companies are listed; only the public sign-up switch is set.
            profiles.publicSignUp = Boolean.TRUE;
            answers.add(profiles);
            answers.add(paymentAccounts());
            answers.add(new SessionReadyMessage());
            return answers;
        }
        if (message instanceof LogoutRequest) {
            // The server does not close the channel itself; the disconnect message is all it
            // sends.
            RemoteDisconnect disconnect = new RemoteDisconnect();
            disconnect.reset = true;
            return Collections.singletonList(disconnect);
        }
        // Anything unmatched, including messages whose condition above failed, gets no answer.
        return Collections.emptyList();
    }

    /**
     * The driver's profile (405) of the data (profile.*): the documents it asks for, the company,
     * the wallet's currency, payment channels and switches, the server's time zone offset, the
     * driver's location, units, features and location interval, the registration's photo switch,
     * service space and base location, the company's job radius, the driver's phone and the
     * support's phone and e-mail. A value left empty is not sent.
     */
    DriverProfile2 profile() {
        DriverProfile2 profile = new DriverProfile2();
        profile.documents = new ArrayList();
        // Codes asked for; each document is sent without content, unlike the login's documents.
        for (String code : data.getProperty("profile.documents", "").split(",")) {
            if (!code.isEmpty()) {
                profile.documents.add(document(code, null));
            }
        }
        profile.companyName = value("profile.companyName");
        // Switches read through value(), so a missing or empty one is false.
        profile.subscriptionEnabled = Boolean.parseBoolean(value("profile.subscriptionEnabled"));
        // Optional enums and numbers are set only when present; a name that is not a constant
        // still throws from valueOf.
        if (value("profile.currency") != null) {
            profile.currency = Currency.valueOf(value("profile.currency"));
        }
        profile.creditTransferEnabled = Boolean.parseBoolean(value("profile.creditTransferEnabled"));
        profile.stripePayoutEnabled = Boolean.parseBoolean(value("profile.stripePayoutEnabled"));
        if (value("profile.timezoneOffset") != null) {
            profile.timezoneOffset = Long.valueOf(value("profile.timezoneOffset"));
        }
        if (value("profile.location") != null) {
            // Written "lat,lng": "52.5,13.4" gives latitude 52.5 and longitude 13.4.
            String[] point = value("profile.location").split(",");
            profile.location = new Location(Double.valueOf(point[0]), Double.valueOf(point[1]), null);
        }
        if (value("profile.unitSystem") != null) {
            profile.unitSystem = UnitSystem.valueOf(value("profile.unitSystem"));
        }
        if (value("profile.features") != null) {
            profile.features = new ArrayList();
            for (String name : value("profile.features").split(",")) {
                profile.features.add(Feature.valueOf(name));
            }
        }
        if (value("profile.locationInterval") != null) {
            profile.locationInterval = Long.parseLong(value("profile.locationInterval"));
        }
        profile.imageRequired = Boolean.parseBoolean(value("profile.imageRequired"));
        if (value("profile.spaceType") != null) {
            profile.spaceType = ServiceSpaceType.valueOf(value("profile.spaceType"));
        }
        // Kept as text here, unlike location.
        profile.latitude = value("profile.latitude");
        profile.longitude = value("profile.longitude");
        if (value("profile.jobRadius") != null) {
            // The job radius goes into settingValue.
            profile.settingValue = Long.valueOf(value("profile.jobRadius"));
        }
        profile.phone = value("profile.phone");
        profile.supportPhone = value("profile.supportPhone");
        profile.supportEmail = value("profile.supportEmail");
        // Also carries the channels the 405 handler stored.
        if (value("profile.channels") != null) {
            profile.channels = new ArrayList();
            for (String name : value("profile.channels").split(",")) {
                profile.channels.add(PaymentChannel.valueOf(name));
            }
        }
        return profile;
    }

    /** The driver's account (173) of the data (account.*). */
    UpdateAccountMessage account() {
        // Rebuilt from the data on each call, so it shows the name and e-mail the last saved
        // driver wrote.
        AccountInfo account = new AccountInfo();
        account.fullName = data.getProperty("account.fullName");
        account.phone = data.getProperty("account.phone");
        account.email = data.getProperty("account.email");
        UpdateAccountMessage update = new UpdateAccountMessage();
        update.account = account;
        return update;
    }

    /** The data's value under the key; null when it is missing or empty. */
    String value(String key) {
        String value = data.getProperty(key);
        // Used wherever an empty entry in the properties file should count as unset.
        return value == null || value.isEmpty() ? null : value;
    }

    /** A required text document of the data, with its content or none. */
    ProfileDocument document(String code, String content) {
        ProfileDocument document = new ProfileDocument();
        document.code = code;
        document.name = data.getProperty("document." + code + ".name");
        // Null for the profile's list of required documents, the data's text for the login's
        // documents.
        document.content = content;
        document.type = DocumentType.TEXT;
        document.optional = Boolean.FALSE;
        return document;
    }

    /**
     * The trip steps in the order the server takes them: an accepted order (a status change to
     * ASSIGNED) goes straight on to STARTED, the driver driving to the passenger; the driver then
     * asks for ARRIVED, TRANSFERRING (the ride) and REVIEW_SUMMARY (the fare, the payment screen);
     * the fare confirmation (406) ends it FINISHED_PAID.
     */
    static final OrderStatus[] STEPS = {OrderStatus.STARTED, OrderStatus.ARRIVED, OrderStatus.TRANSFERRING, OrderStatus.REVIEW_SUMMARY};

    /**
     * The offer (402) of the data's order (order.ID.*): its id, the waypoints (pickup, drop-off), its
     * settings (the order's category), the route to the pickup with its ETA window (now to now + eta
     * seconds) and the fare as a fixed price, the driver it is for, the surge, when it was made and
     * when it ends unless taken (now + offer seconds; never without them), not dispatched yet.
     */
    public PreorderMessage offer(String id) {
        // One clock reading serves createdAt, the route window and cancelTime, so they line up.
        long now = System.currentTimeMillis();
        PreorderMessage offer = new PreorderMessage();
        // The id must be numeric; it is both the order id and the prefix of every order.ID key.
        offer.orderId = entityId(Long.parseLong(id));
        offer.request = request(id);
        offer.settings = new Order();
        offer.settings.category = data.getProperty("order." + id + ".category");
        offer.route = route(id, now);
        offer.driverId = entityId(Long.parseLong(data.getProperty("driver.id")));
        offer.surge = Double.parseDouble(data.getProperty("order." + id + ".surge", "0"));
        offer.createdAt = now;
        if (value("order." + id + ".offerSeconds") != null) {
            // offerSeconds 30 sets cancelTime 30000 ms after createdAt; without it cancelTime
            // stays unset.
            offer.cancelTime = now + 1000L * Long.parseLong(value("order." + id + ".offerSeconds"));
        }
        offer.status = OfferState.NONE;
        offer.dispatchStatus = OfferState.NONE;
        return offer;
    }

    /**
     * The answer to the scheduled jobs request (955): the data's scheduled jobs (1279), each the
     * order (403) of the data's order still searching for a driver; none while noScheduledJobs.
     */
    app.messages2.ScheduledJobsTabsHolder scheduledJobs() {
        app.messages2.ScheduledJobsTabsHolder jobs = new app.messages2.ScheduledJobsTabsHolder();
        jobs.tabs = new ArrayList();
        if (noScheduledJobs) {
            return jobs;
        }
        // scheduled must be set; each id is trimmed, registered as offered and scheduled, and put
        // at SEARCH only the first time, so a job already accepted keeps ASSIGNED on a later
        // request.
        for (String id : data.getProperty("scheduled").split(",")) {
            long orderId = Long.parseLong(id.trim());
            offered.put(orderId, id.trim());
            scheduled.add(orderId);
            if (!orderStatuses.containsKey(orderId)) {
                setStatus(orderId, OrderStatus.SEARCH);
            }
            // order() needs the steps that setStatus has just ensured for this id.
            jobs.tabs.add(order(orderId, null));
        }
        return jobs;
    }

    /** Sends the connected app the offer of the data's order and returns it. */
    public PreorderMessage pushOffer(String id) {
        PreorderMessage offer = offer(id);
        offered.put(offer.orderId.id, id);
        // Dropping earlier steps restarts the timeline, so a re-offered order's createdAt is this
        // offer's time.
        steps.remove(offer.orderId.id);
        // An offer always resets the order to SEARCH, whatever status it had.
        setStatus(offer.orderId.id, OrderStatus.SEARCH);
        // Goes to every connected client.
        push(offer);
        return offer;
    }

    /** Sends the connected app the cancellation (602) of the data's order, as a passenger's cancel. */
    public void pushCancel(String id) {
        long orderId = Long.parseLong(id);
        // The status is recorded even for an order never offered, which then gets its first step.
        setStatus(orderId, OrderStatus.CANCELLED_BY_PASSENGER);
        CancelDetails cancel = new CancelDetails();
        cancel.orderId = entityId(orderId);
        push(cancel);
    }

    /**
     * The answer to a status change of an offered order: the order (403) at its next status when
     * the change asks for it (an accept, ASSIGNED, of an order still searching gives STARTED), else
     * the order as it stands.
     */
    OrderDetails changeStatus(OrderSendRequest request) {
        long orderId = request.orderId.id;
        // Moves the order at most one step: SEARCH to ASSIGNED and on to STARTED, or one STEPS
        // entry to the next; any other request leaves the status as it is.
        OrderStatus current = orderStatuses.get(orderId);
        OrderStatus next = current;
        if (current == OrderStatus.SEARCH && request.status == OrderStatus.ASSIGNED) {
            // ASSIGNED is recorded as a step of its own, so an accepted order's timeline reads
            // SEARCH, ASSIGNED, STARTED.
            setStatus(orderId, OrderStatus.ASSIGNED);
            // A scheduled job accepted is the driver's for later: assigned, not yet started.
            next = scheduled.contains(orderId) ? OrderStatus.ASSIGNED : STEPS[0];
        }
        // Only the next entry in STEPS is accepted: from STARTED, asking ARRIVED moves, asking
        // TRANSFERRING does nothing.
        for (int i = 0; i + 1 < STEPS.length; i++) {
            if (current == STEPS[i] && request.status == STEPS[i + 1]) {
                next = STEPS[i + 1];
            }
        }
        // setStatus adds a step only when the status changed, so a repeated request does not
        // lengthen the timeline.
        setStatus(orderId, next);
        return order(orderId, null);
    }

    /** The answer to a declined offer: the offer ends for this driver (602). */
    CancelDetails decline(EntityId offerId) {
        // A declined order stays so; only a new pushOffer puts it back at SEARCH, which
        // changeStatus needs for an accept.
        setStatus(offerId.id, OrderStatus.SEARCH_REJECTED);
        CancelDetails cancel = new CancelDetails();
        cancel.orderId = entityId(offerId.id);
        return cancel;
    }

    /**
     * The answer to the fare confirmation (406) of an order in REVIEW_SUMMARY: the order FINISHED_PAID
     * with the fare the driver confirmed (the data's fare when none is named); of an order in another
     * status, the order as it stands.
     */
    OrderDetails confirm(DriverConfirmSummaryMessage confirmation) {
        long orderId = confirmation.orderId.id;
        // Only REVIEW_SUMMARY finishes: a confirmation while TRANSFERRING changes nothing but is
        // still answered with the fare the driver named.
        if (orderStatuses.get(orderId) == OrderStatus.REVIEW_SUMMARY) {
            setStatus(orderId, OrderStatus.FINISHED_PAID);
        }
        return order(orderId, confirmation.costByDriver);
    }

    /** Puts the order at the status; a new status is a step it passed, now. */
    void setStatus(long orderId, OrderStatus status) {
        // Lists are created on first use and are copy-on-write, since order() copies them while
        // other threads may add steps.
        List<orders.TripStep> passed = steps.computeIfAbsent(orderId, k -> new CopyOnWriteArrayList<>());
        // put returns the previous status; a step is added when it differs or the list is still
        // empty, so SEARCH set twice in a row adds one step, but SEARCH after pushOffer cleared
        // the steps adds one again.
        if (orderStatuses.put(orderId, status) != status || passed.isEmpty()) {
            orders.TripStep step = new orders.TripStep();
            step.status = status;
            step.time = System.currentTimeMillis();
            passed.add(step);
        }
    }

    /**
     * The order (403) of the data's order at the status the stand-in keeps: its trip (id, status,
     * waypoints, settings, timeline (made at its first step, the steps it passed; a scheduled job's
     * pickup time), route to the pickup, surge, fare in its parts), its summary and entry
     * under the order's id, its status, the driver it is assigned to and an empty taximeter.
     */
    OrderDetails order(long orderId, Money cost) {
        // The data key the order was offered or scheduled under, as pushOffer or scheduledJobs put
        // it.
        String id = offered.get(orderId);
        long now = System.currentTimeMillis();
        OrderStatus status = orderStatuses.get(orderId);
        OrderDetails order = new OrderDetails();
        order.trip = new Trip();
        order.trip.id = entityId(orderId);
        order.trip.status = status;
        order.trip.request = request(id);
        order.trip.settings = new Order();
        // route() sets the ETA window from now; the next line replaces its start with the ETA
        // length itself, so etaSeconds 300 gives startTime 300000.
        order.trip.route = route(id, now);
        // The order's route starts as the way to the pickup: its ETA counted from the trip's start.
        order.trip.route.startTime = 1000L * Long.parseLong(data.getProperty("order." + id + ".etaSeconds"));
        order.trip.timeline = new orders.TripTimeline();
        // A copy, so the message does not change when later steps are added.
        order.trip.timeline.steps = new ArrayList<>(steps.get(orderId));
        // The first step's time: when the order was offered or first scheduled.
        order.trip.timeline.createdAt = order.trip.timeline.steps.get(0).time;
        // scheduledAt is the route's end, now plus etaSeconds, so it moves forward on every
        // request.
        if (scheduled.contains(orderId)) {
            // A scheduled job's order carries the time it is scheduled for: its pickup time.
            order.trip.timeline.scheduledAt = order.trip.route.endTime;
        }
        order.trip.surge = Double.parseDouble(data.getProperty("order." + id + ".surge", "0"));
        // The driver's confirmed fare replaces the data's fare when given; fareParts splits
        // whichever total is used.
        order.trip.fare = fareParts(id, cost != null ? cost : fare(id));
        // summary holds the bare order id as a number.
        order.summary = orderId;
        order.order = new OrderEntry();
        order.order.summary = new OrderSummary();
        order.order.summary.entityId = entityId(orderId);
        order.statusInfo = new OrderStatusInfo();
        order.statusInfo.status = status;
        order.assignedDriver = new AssignedDriver();
        order.assignedDriver.id = entityId(Long.parseLong(data.getProperty("driver.id")));
        // Every taximeter reading is zero.
        order.taximeter = new Taximeter(0f, 0L, 0d, 0L, 0d);
        return order;
    }

    /**
     * The driver's wallet transactions (265), sent after the documents: the data's `transactions`
     * (each `transaction.ID.*`: its category and operation, names of app.messages2.TransactionCategory
     * and PaymentCardType, its amount and the balance after it in the profile's currency, in
     * hundredths, how many hours ago it was made and its comment), all of one generation.
     */
    public protocol.TransactionsMessage transactions() {
        protocol.TransactionsMessage answer = new protocol.TransactionsMessage();
        answer.transactions = new ArrayList();
        // An unset or empty transactions list sends the message with an empty list.
        String ids = value("transactions");
        if (ids == null) {
            return answer;
        }
        for (String id : ids.split(",")) {
            // Listed order, which newTransaction keeps newest first.
            answer.transactions.add(transaction(id.trim()));
        }
        return answer;
    }

    /**
     * A new transaction of the driver's, made now, added to the data as the newest: its id the next
     * after the data's highest, its balance the newest's with the amount added (CREDIT) or taken
     * (DEBIT). The transactions message (265) holds only it, as the app adds it to those it has.
     */
    protocol.TransactionsMessage newTransaction(String category, String operation, long amount, String comment) {
        String ids = data.getProperty("transactions", "");
        long next = 1;
        // One past the highest listed id: with "7,3,5" next is 8; an empty list gives 1.
        for (String known : ids.split(",")) {
            next = known.isBlank() ? next : Math.max(next, Long.parseLong(known.trim()) + 1);
        }
        // Read before the new id is listed, so it is the previous newest's balance.
        long balance = balance();
        String id = String.valueOf(next);
        data.setProperty("transaction." + id + ".category", category);
        data.setProperty("transaction." + id + ".operation", operation);
        data.setProperty("transaction." + id + ".amount", String.valueOf(amount));
        // CREDIT adds and any other operation subtracts: balance 1200 and a 300 DEBIT store 900.
        data.setProperty("transaction." + id + ".balance", String.valueOf("CREDIT".equals(operation) ? balance + amount : balance - amount));
        // hoursAgo 0 makes its timestamp the moment it is rebuilt.
        data.setProperty("transaction." + id + ".hoursAgo", "0");
        data.setProperty("transaction." + id + ".comment", comment);
        // Prepended, so balance() and the next call see it as the newest.
        data.setProperty("transactions", ids.isBlank() ? id : id + "," + ids);
        protocol.TransactionsMessage answer = new protocol.TransactionsMessage();
        answer.transactions = new ArrayList();
        answer.transactions.add(transaction(id));
        return answer;
    }

    /** The driver's balance: the newest transaction's, 0 with none. */
    long balance() {
        // The first listed id counts as the newest, whatever its number; with none listed no
        // balance key is found and 0 is returned.
        String newest = data.getProperty("transactions", "").split(",")[0].trim();
        return Long.parseLong(data.getProperty("transaction." + newest + ".balance", "0"));
    }

    /** The data's transaction of the id. */
    app.messages2.WalletTransactionInfo transaction(String id) {
        app.messages2.WalletTransactionInfo transaction = new app.messages2.WalletTransactionInfo(
                new messages.Money(Long.valueOf(data.getProperty("transaction." + id + ".amount")),
                        Currency.valueOf(data.getProperty("profile.currency"))));
        transaction.transactionId = entityId(Long.parseLong(id));
        // hoursAgo 3 gives a timestamp 10800000 ms before now; rebuilt on each call, so it moves
        // with the clock.
        transaction.timestamp = System.currentTimeMillis()
                - 3600_000L * Long.parseLong(data.getProperty("transaction." + id + ".hoursAgo"));
        transaction.category = app.messages2.TransactionCategory.valueOf(data.getProperty("transaction." + id + ".category"));
        transaction.operation = app.messages2.PaymentCardType.valueOf(data.getProperty("transaction." + id + ".operation"));
        transaction.balance = Long.valueOf(data.getProperty("transaction." + id + ".balance"));
        transaction.comment = value("transaction." + id + ".comment");
        // Every transaction carries generation 1.
        transaction.generation = 1L;
        return transaction;
    }

    /**
     * The answer to the recent jobs request (283): the data's past jobs (`recentOrders`, newest
     * first; none when the list is empty) as orders (284), each the data's order at its ended status
     * (`order.ID.status`), made `order.ID.hoursAgo` hours ago, with its places and its fare in its
     * parts.
     */
    public app.messages2.DriverRecentOrdersResponse recentOrders() {
        app.messages2.DriverRecentOrdersResponse answer = new app.messages2.DriverRecentOrdersResponse();
        answer.orders = new ArrayList();
        // An unset or empty recentOrders sends an empty list.
        String ids = value("recentOrders");
        if (ids == null) {
            return answer;
        }
        for (String id : ids.split(",")) {
            id = id.trim();
            long orderId = Long.parseLong(id);
            // Each past order needs its own order.ID.status and hoursAgo; its status is not taken
            // from orderStatuses.
            OrderStatus status = OrderStatus.valueOf(data.getProperty("order." + id + ".status"));
            OrderDetails order = new OrderDetails();
            order.trip = new Trip();
            order.trip.id = entityId(orderId);
            order.trip.status = status;
            order.trip.request = request(id);
            order.trip.settings = new Order();
            // No steps: only createdAt is set, hoursAgo hours before now.
            order.trip.timeline = new orders.TripTimeline();
            order.trip.timeline.createdAt = System.currentTimeMillis()
                    - 3600_000L * Long.parseLong(data.getProperty("order." + id + ".hoursAgo"));
            order.trip.surge = Double.parseDouble(data.getProperty("order." + id + ".surge", "0"));
            // Always the data's fare; no route is attached to a past order.
            order.trip.fare = fareParts(id, fare(id));
            order.summary = orderId;
            order.order = new OrderEntry();
            order.order.summary = new OrderSummary();
            order.order.summary.entityId = entityId(orderId);
            order.statusInfo = new OrderStatusInfo();
            order.statusInfo.status = status;
            order.assignedDriver = new AssignedDriver();
            order.assignedDriver.id = entityId(Long.parseLong(data.getProperty("driver.id")));
            answer.orders.add(order);
        }
        return answer;
    }

    /** The waypoints of the data's order: the pickup, then the drop-off. */
    OrderRequest request(String id) {
        OrderRequest request = new OrderRequest();
        // Always two waypoints, pickup first.
        request.route = new ArrayList<>();
        request.route.add(point(data.getProperty("order." + id + ".pickup")));
        request.route.add(point(data.getProperty("order." + id + ".dropoff")));
        return request;
    }

    /** The route to the data's order's pickup: its ETA window from now, the fare as a fixed price. */
    RouteInfo route(String id, long now) {
        RouteInfo route = new RouteInfo();
        route.startTime = now;
        // etaSeconds 300 gives a window of 300000 ms from now.
        route.endTime = now + 1000L * Long.parseLong(data.getProperty("order." + id + ".etaSeconds"));
        // location is the pickup and point the drop-off.
        route.location = point(data.getProperty("order." + id + ".pickup"));
        route.point = point(data.getProperty("order." + id + ".dropoff"));
        route.hasFixedPrice = true;
        route.fixedPrice = fare(id);
        return route;
    }

    /**
     * The fare of the data's order coming to this total, in its parts under the names its readers
     * read (the payment page the base price and extra, a job's detail the costs): the base
     * (`order.ID.baseFare`, else the whole total), the rest of the total as the extra charge, and the discount and tip
     * (`order.ID.discount`, `order.ID.tip`) where the data gives them.
     */
    FareResult fareParts(String id, Money total) {
        // total, payable and totalCost share one Money object, as do basePrice and baseCost, and
        // extra and extraCharge.
        FareResult fare = new FareResult(0L);
        fare.total = total;
        fare.payable = total;
        fare.totalCost = total;
        String base = value("order." + id + ".baseFare");
        // Without baseFare the base is the whole total and the extra 0.
        fare.basePrice = new Money(base != null ? Long.valueOf(base) : total.amount, total.currency);
        fare.baseCost = fare.basePrice;
        // Extra is total minus base: fare 1500 and baseFare 1200 give extra 300; a base above the
        // total gives a negative extra.
        fare.extra = new Money(total.amount - fare.basePrice.amount, total.currency);
        fare.extraCharge = fare.extra;
        // Discount and tip are only reported; they change neither the total nor the extra.
        if (value("order." + id + ".discount") != null) {
            fare.discount = new Money(Long.valueOf(value("order." + id + ".discount")), total.currency);
        }
        if (value("order." + id + ".tip") != null) {
            fare.tip = new Money(Long.valueOf(value("order." + id + ".tip")), total.currency);
        }
        return fare;
    }

    Money fare(String id) {
        Money fare = new Money();
        // order.ID.fare and profile.currency are both required.
        fare.amount = Long.valueOf(data.getProperty("order." + id + ".fare"));
        fare.currency = Currency.valueOf(data.getProperty("profile.currency"));
        return fare;
    }

    static Location point(String latLng) {
        // Expects "lat,lng"; parts are trimmed, so "52.5, 13.4" works, and anything after a second
        // comma is ignored.
        String[] parts = latLng.split(",");
        Location location = new Location();
        location.latitude = Double.valueOf(parts[0].trim());
        location.longitude = Double.valueOf(parts[1].trim());
        return location;
    }

    static EntityId entityId(long id) {
        EntityId entityId = new EntityId();
        entityId.id = id;
        return entityId;
    }

    /** The driver's payment accounts (1110): the data's cards, each a card account (1178). */
    public app.api.UpdatePaymentAccountsMessage paymentAccounts() {
        app.api.UpdatePaymentAccountsMessage accounts = new app.api.UpdatePaymentAccountsMessage();
        accounts.paymentAccounts = new ArrayList<>();
        // cards is a comma list of ids; empty entries are skipped, so an empty value gives no
        // accounts.
        for (String id : data.getProperty("cards", "").split(",")) {
            if (!id.isEmpty()) {
                accounts.paymentAccounts.add(card(id));
            }
        }
        return accounts;
    }

    /**
     * A card added (1105): its number decrypted with the stand-in's key, kept in the data's cards
     * as the next id (after the data's highest and each earlier one), and answered (1106) with its account, accepted (then the accounts, 1110); a number the data names
     * (addcard.3ds.number) waits for 3-D Secure instead (PROCESSING_3DS, its page on 127.0.0.1),
     * and is accepted once its page is done (the accounts pushed again, 1110).
     */
    app.api.AddPaymentAccountResponse addCard(app.api.AddPaymentAccountRequest request) {
        // Used when a field is absent: no number, expiry 01/2030.
        String number = "";
        String month = "01";
        String year = "2030";
        for (Object field : request.data) {
            app.api.PaymentAccountDataTuple tuple = (app.api.PaymentAccountDataTuple) field;
            // Every field is decrypted, including ones not used below, so each must have been
            // encrypted with this server's public key.
            String value = decrypt(tuple.value);
            if (tuple.dataType == app.api.PaymentCardField.NUMBER) {
                number = value;
            } else if (tuple.dataType == app.api.PaymentCardField.EXPIRE_MONTH) {
                month = value;
            } else if (tuple.dataType == app.api.PaymentCardField.EXPIRE_YEAR) {
                year = value;
            }
        }
        addedNumbers.add(number);
        // nextCardId only grows: lifted past the highest listed card and then incremented, so with
        // cards "3,7" the new card gets 8, and an id given to a card still waiting for 3-D Secure
        // is not handed out again.
        for (String known : data.getProperty("cards", "").split(",")) {
            nextCardId = known.isBlank() ? nextCardId : Math.max(nextCardId, Long.parseLong(known.trim()) + 1);
        }
        String id = String.valueOf(nextCardId++);
        // The last four digits, or the whole number when it is shorter.
        String last = number.substring(Math.max(0, number.length() - 4));
        // The brand by the number's issuer prefix.
        String brand = number.startsWith("4") ? "VISA" : number.matches("5[1-5].*|2[2-7].*") ? "MASTER_CARD"
                : number.matches("3[47].*") ? "AMERICAN_EXPRESS" : "UNKNOWN";
        data.setProperty("card." + id + ".gateway", String.valueOf(request.paymentGatewayId.id));
        // Brand by prefix: 4 is VISA, 51 to 55 and 22 to 27 MASTER_CARD, 34 or 37
        // AMERICAN_EXPRESS, else UNKNOWN; card() reads it back with CardBrand.valueOf.
        data.setProperty("card." + id + ".brand", brand);
        data.setProperty("card." + id + ".lastDigits", last);
        // A VISA ending in 1234 becomes "VISA * 1234".
        data.setProperty("card." + id + ".formattedName", (brand.equals("MASTER_CARD") ? "MC" : brand.equals("AMERICAN_EXPRESS") ? "AMEX" : brand.equals("VISA") ? "VISA" : "CARD") + " * " + last);
        // Stored as month/year; card() splits it back.
        data.setProperty("card." + id + ".expiry", month + "/" + year);
        // card() builds it ACCEPTED from the data just written; the 3-D Secure branch then
        // overrides the status.
        app.api.ApiCardAccount card = card(id);
        // Compared with the decrypted number as text; when addcard.3ds.number is unset no card
        // needs 3-D Secure.
        if (number.equals(data.getProperty("addcard.3ds.number"))) {
            card.status = app.api.PaymentValidationStatus.PROCESSING_3DS;
            // Asking for the port starts the page server on first use.
            card.card3dsUrl = "http://127.0.0.1:" + threeDsPages().getAddress().getPort() + "/3ds/" + id;
        } else {
            // Only accepted cards join the data's cards now; a 3-D Secure card joins when its done
            // page is visited.
            addToCards(id);
        }
        app.api.AddPaymentAccountResponse added = new app.api.AddPaymentAccountResponse();
        added.paymentAccount = card;
        return added;
    }

    void addToCards(String id) {
        String cards = data.getProperty("cards", "");
        // Appends: cards "3" plus 8 gives "3,8"; an empty list becomes just the id.
        data.setProperty("cards", cards.isEmpty() ? id : cards + "," + id);
    }

    String decrypt(String value) {
        try {
            // Each value is Base64 of one RSA PKCS#1 v1.5 block; with the 2048-bit key a plaintext
            // holds at most 245 bytes.
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, cardKeys.getPrivate());
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(value)), "UTF-8");
        } catch (Exception e) {
            // Bad Base64, a wrong key or a padding error all surface as IllegalStateException,
            // which ends the answer to that frame.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The 3-D Secure pages on 127.0.0.1: /3ds/ID shows the card's check with a link to
     * /3ds/ID/done, which accepts the card, pushes the accounts (1110) and tells the app's page it is
     * completed (its script calls the page's bridge, Android.on3dsRequestCompleted).
     */
    synchronized com.sun.net.httpserver.HttpServer threeDsPages() {
        // synchronized, so cards needing 3-D Secure at the same time still create only one server.
        if (threeDs == null) {
            try {
                // Port 0 picks a free loopback port; backlog 0 leaves the system default.
                threeDs = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Handles every path under /3ds/; with no executor set, HttpServer runs the handler on
            // its own dispatcher thread, not the Netty loop.
            threeDs.createContext("/3ds/", exchange -> {
                // "/3ds/8/done" splits into "", "3ds", "8", "done", so path[2] is the card id and
                // path[3], when present, the action.
                String[] path = exchange.getRequestURI().getPath().split("/");
                String id = path[2];
                String page;
                // Only /3ds/ID/done completes; any other suffix shows the check page again.
                if (path.length > 3 && path[3].equals("done")) {
                    threeDsDone.add(id);
                    addToCards(id);
                    // Sends the refreshed accounts, the new card now among them, to every
                    // connected app.
                    push(paymentAccounts());
                    page = "<html><body>Card verified<script>Android.on3dsRequestCompleted();</script></body></html>";
                } else {
                    threeDsShown.add(id);
                    page = "<html><body><h1>3-D Secure</h1><p>" + data.getProperty("card." + id + ".formattedName")
                            + "</p><a id=\"done\" href=\"/3ds/" + id + "/done\">Confirm</a></body></html>";
                }
                // The content length is the byte count of the UTF-8 body, not the character count.
                byte[] body = page.getBytes("UTF-8");
                exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            threeDs.start();
        }
        return threeDs;
    }

    /** A card of the data as its card account (1178), accepted. */
    public app.api.ApiCardAccount card(String id) {
        app.api.ApiCardAccount card = new app.api.ApiCardAccount();
        card.paymentAccountId = new EntityId();
        card.paymentAccountId.id = Long.valueOf(id);
        // The time this message is built, not when the card was added.
        card.createdAt = System.currentTimeMillis();
        card.status = app.api.PaymentValidationStatus.ACCEPTED;
        card.paymentGatewayId = new EntityId();
        // Every listed card needs card.ID.gateway and card.ID.brand in the data.
        card.paymentGatewayId.id = Long.valueOf(data.getProperty("card." + id + ".gateway"));
        card.paymentType = PaymentChannel.BY_CARD;
        // Default when its id equals cards.default as text.
        card.isDefault = id.equals(data.getProperty("cards.default"));
        card.type = app.api.CardBrand.valueOf(data.getProperty("card." + id + ".brand"));
        card.displayName = data.getProperty("card." + id + ".lastDigits");
        card.formattedName = data.getProperty("card." + id + ".formattedName");
        // Expiry is optional; stored as month/year.
        if (value("card." + id + ".expiry") != null) {
            String[] expiry = value("card." + id + ".expiry").split("/");
            card.expireMonth = expiry[0];
            card.expireYear = expiry[1];
        }
        return card;
    }

    public int port() {
        // The bound port, which is how a server started on port 0 reports the port it got.
        return ((InetSocketAddress) serverChannel.localAddress()).getPort();
    }

    public String uri() {
        // The address the app connects to, on the root path the WebSocket handler serves.
        return "ws://127.0.0.1:" + port() + "/";
    }

    /** The id of the last chat message pushed: when it was sent, one more where the clock has not moved. */
    final java.util.concurrent.atomic.AtomicLong chatIds = new java.util.concurrent.atomic.AtomicLong();

    /**
     * Hands the connected app a message of the order's passenger in the chat of that order (282):
     * its id is its own, when it was sent (the app reads it as the message's time), it goes to the
     * data's driver, and its author is the order's passenger (the data's order.ID.passengerId).
     */
    public void pushChatMessage(String orderId, String text) {
        messages2.ChatMessage chat = new messages2.ChatMessage();
        // Milliseconds since the epoch, but strictly increasing: two pushes in the same
        // millisecond t get ids t and t+1.
        chat.id = chatIds.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
        chat.text = text;
        chat.chat = new EntityId();
        chat.chat.id = Long.valueOf(orderId);
        chat.party = new EntityId();
        // party is the data's driver, author the order's passenger.
        chat.party.id = Long.valueOf(data.getProperty("driver.id"));
        chat.author = new EntityId();
        // order.ID.passengerId must be set for the order named.
        chat.author.id = Long.valueOf(data.getProperty("order." + orderId + ".passengerId"));
        push(chat);
    }

    /**
     * Sends a server message to every connected app.
     */
    public void push(Message message) {
        // Iterates the live channels; with no app connected nothing is sent and no error is
        // raised.
        for (Channel client : clients) {
            send(client, message);
        }
    }

    public static void send(Channel channel, Message message) {
        // On an encode failure the buffer is released here; otherwise the frame owns it and Netty
        // releases it once written.
        ByteBuf out = channel.alloc().buffer();
        try {
            MessageFrameHandler.encode(message, out);
        } catch (IOException e) {
            out.release();
            throw new IllegalStateException(e);
        }
        // Callable from any thread; Netty hands the write to the channel's event loop.
        channel.writeAndFlush(new BinaryWebSocketFrame(out));
    }

    public void stop() {
        // Stops the page server with no grace delay, closes every client and then the listening
        // channel, waiting for each, and last starts the event loop's shutdown without waiting for
        // it.
        if (threeDs != null) {
            threeDs.stop(0);
        }
        clients.close().awaitUninterruptibly();
        if (serverChannel != null) {
            serverChannel.close().awaitUninterruptibly();
        }
        group.shutdownGracefully();
    }

    public static void main(String[] args) throws Exception {
        // Port from the first argument, 8090 otherwise.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        DispatchServer server = new DispatchServer(loadData()).start(port);
        System.out.println("Stand-in dispatch server at " + server.uri());
        // Blocks until the listening channel closes, keeping the process alive.
        server.serverChannel.closeFuture().sync();
    }
}
