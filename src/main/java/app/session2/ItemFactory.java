/*
 * Produces an object on each get call according to the type number fixed at construction: a
 * CarInfo carrying a dialog action, a ProfileEvent, null, a fixed message string, a new AES key, a
 * new Registry or a new HashSet. Branches that construct objects build a fresh one per call, so
 * repeated calls on one factory give distinct instances except for the null, string and i_2.t
 * branches.
 */
package app.session2;

import app.events.CarInfo;
import app.events.DialogAction;
import app.events.ProfileAction;
import app.events.ProfileEvent;
import app.presenter.ImageSource;
import app.registry.Registry;
import app.text.Charsets;

import io.reactivex.rxjava3.internal.operators.completable.i_2;

import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.function.Supplier;

import javax.crypto.KeyGenerator;

public final class ItemFactory implements Supplier {
    /**
     * Any number without its own case, such as 29 or -1, falls to the default branch and yields an
     * empty HashSet rather than null or an error.
     */
    public final int typeId;

    public ItemFactory(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final Object get() {
        Object o = null;
        ProfileAction OBTAIN_IMAGE = ProfileAction.OBTAIN_IMAGE;
        DialogAction EXIT = DialogAction.EXIT;

        int typeId = this.typeId;

        switch (typeId) {
            case 0: {
                DialogAction CALL_WARNING_ACCEPTED = DialogAction.CALL_WARNING_ACCEPTED;
                o = new CarInfo(CALL_WARNING_ACCEPTED);
                break;
            }
            case 1:
            // Kinds 1, 6, 7 and 9 all produce a CarInfo with the EXIT action read before the
            // switch.
            case 6:
            case 7:
            case 9: {
                o = new CarInfo(EXIT);
                break;
            }
            case 8: {
                DialogAction AGREE_TO_MERGE = DialogAction.AGREE_TO_MERGE;
                o = new CarInfo(AGREE_TO_MERGE);
                break;
            }
            case 10: {
                o = new ProfileEvent(OBTAIN_IMAGE, ImageSource.CAMERA);
                break;
            }

            case 11: {
                o = new ProfileEvent(OBTAIN_IMAGE, ImageSource.GALLERY);
                break;
            }
            case 13: {
                ProfileAction DELETE_CURRENT_AVATAR = ProfileAction.DELETE_CURRENT_AVATAR;
                o = new ProfileEvent(DELETE_CURRENT_AVATAR);
                break;
            }
            case 16: {
                ProfileAction GOTO_APP_SETTINGS = ProfileAction.GOTO_APP_SETTINGS;
                o = new ProfileEvent(GOTO_APP_SETTINGS);
                break;
            }

            case 19: {
                ProfileAction LOGOUT_CONFIRMED = ProfileAction.LOGOUT_CONFIRMED;
                o = new ProfileEvent(LOGOUT_CONFIRMED);
                break;
            }
            case 2:
            case 3:
            case 4:
            case 5:
            case 12:
            case 14:
            case 15:
            case 17:
            case 18:
            case 20:
            // These numbers yield null, unlike an unlisted number, which yields an empty HashSet.
            case 26: {
                o = null;
                break;
            }
            case 21: {
                // Kinds 21 to 24 return fixed string literals, the same instance on every call.
                o = "Exception on Pong message handling.";
                break;
            }
            case 22: {
                o = "Exception during Disconnect of connection loop of actor.";
                break;
            }
            case 23: {
                o = "Exception in handling actor onActivityCRx.";
                break;
            }
            case 24: {
                o = "heartbeat";
                break;
            }
            case 25: {
                o = i_2.t;
                break;
            }

            case 27: {
                Charset charset = Charsets.DEFAULT_CHARSET;
                try {
                    // Each call generates a separate 128-bit AES key; a missing AES provider
                    // surfaces as a RuntimeException wrapping NoSuchAlgorithmException.
                    KeyGenerator generator = KeyGenerator.getInstance("AES");
                    generator.init(128);
                    o = generator.generateKey();
                } catch (NoSuchAlgorithmException ex) {
                    throw new RuntimeException("Crypto service initialization error", ex);
                }
                break;
            }
            case 28: {
                o = new Registry();
                break;
            }
            default: {
                o = new HashSet<>();
                break;
            }
        }

        return o;
    }
}
