/*
 * Maps each card brand to a fixed integer code kept in the public code field; codes start at 1 and
 * skip 7, so they are not ordinals.
 */
package app.api;

/**
 * Brand of a credit card
 */
public enum CardBrand {
	VISA(1),
	MASTER_CARD(2),
	AMERICAN_EXPRESS(3),
	DISCOVER(4),
	JCB(5),
	CARTE_BLANCHE(6),
	DINERS_CLUB_INTERNATIONAL(8),
	LASER(9),
	MAESTRO(10),
	SOLO(11),
	SWITCH(12),
	UNKNOWN(13),
	BELKART(14),
	UATP(15),
	RUPAY(16),
	UNIONPAY(17),
	ELO(18),
	CABAL(19),
	MADA(20),
	HIPERCARD(21),
	CODENSA(22)
	;
	CardBrand(int c) {
		code = c;
	}
	public final int code;
}
