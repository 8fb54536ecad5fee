/*
 * Keeps one MessageWriter reference, fixed at construction, for other code to read.
 */
package app.session;

import md.MessageWriter;

public final class DataHolder
{
  public final MessageWriter dataSource;
  public DataHolder(MessageWriter dataSource)
  {
    this.dataSource = dataSource;
  }
}
