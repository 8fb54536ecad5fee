package app.api;

/**
 * pix document type
 */
public enum PixDocumentType {

  /**
   * The code, not the ordinal, is what goes on the wire.
   */
  CPF(1),

  CNPJ(2);

  /**
   * code
   */
  public final int code;

  PixDocumentType(int code) {
    this.code = code;
  }

}
