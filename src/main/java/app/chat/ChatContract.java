/*
 * Chat screen contract; it adds nothing to the list contract it extends.
 */
package app.chat;

import app.list.ListContract;

public interface ChatContract extends ListContract {

}
