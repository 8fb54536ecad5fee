/*
 * Attribute holding a single resource id, which is fixed at construction.
 */
package app.theme;

import app.attrs.AttrBase;

public final class ColorResource extends AttrBase {

  public final int resourceId;

  public ColorResource(int resourceId) {
    this.resourceId = resourceId;
  }
}
