/*
 * The two view types of chat list entries, chosen by RecipientItem's mine flag.
 */
package app.chat;

public enum MessageSide {
  RECIPIENT, MY
}
