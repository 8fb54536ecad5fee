package app.api;

/**
 * The wire values run from 1 to 172 with no gaps, and each constant's value must match its case in
 * byValue.
 */
public enum Currency {
  /**
   * <pre>
   * US Dollar
   * </pre>
   *
   * <code>USD = 1;</code>
   */
  USD(1),
  /**
   * <pre>
   * Euro
   * </pre>
   *
   * <code>EUR = 2;</code>
   */
  EUR(2),
  /**
   * <code>AED = 3;</code>
   */
  AED(3),
  /**
   * <code>AFA = 4;</code>
   */
  AFA(4),
  /**
   * <code>ALL = 5;</code>
   */
  ALL(5),
  /**
   * <code>AMD = 6;</code>
   */
  AMD(6),
  /**
   * <code>ANG = 7;</code>
   */
  ANG(7),
  /**
   * <code>AOA = 8;</code>
   */
  AOA(8),
  /**
   * <code>ARS = 9;</code>
   */
  ARS(9),
  /**
   * <code>AUD = 10;</code>
   */
  AUD(10),
  /**
   * <code>AWG = 11;</code>
   */
  AWG(11),
  /**
   * <code>AZN = 12;</code>
   */
  AZN(12),
  /**
   * <code>BAM = 13;</code>
   */
  BAM(13),
  /**
   * <code>BBD = 14;</code>
   */
  BBD(14),
  /**
   * <code>BDT = 15;</code>
   */
  BDT(15),
  /**
   * <code>BGN = 16;</code>
   */
  BGN(16),
  /**
   * <code>BHD = 17;</code>
   */
  BHD(17),
  /**
   * <code>BIF = 18;</code>
   */
  BIF(18),
  /**
   * <code>BMD = 19;</code>
   */
  BMD(19),
  /**
   * <code>BND = 20;</code>
   */
  BND(20),
  /**
   * <code>BOB = 21;</code>
   */
  BOB(21),
  /**
   * <code>BRL = 22;</code>
   */
  BRL(22),
  /**
   * <code>BSD = 23;</code>
   */
  BSD(23),
  /**
   * <code>BWP = 24;</code>
   */
  BWP(24),
  /**
   * <code>BYR = 25;</code>
   */
  BYR(25),
  /**
   * <code>BZD = 26;</code>
   */
  BZD(26),
  /**
   * <code>CAD = 27;</code>
   */
  CAD(27),
  /**
   * <code>CDF = 28;</code>
   */
  CDF(28),
  /**
   * <pre>
   * Swiss Franc
   * </pre>
   *
   * <code>CHF = 29;</code>
   */
  CHF(29),
  /**
   * <code>CLP = 30;</code>
   */
  CLP(30),
  /**
   * <code>CNY = 31;</code>
   */
  CNY(31),
  /**
   * <code>COP = 32;</code>
   */
  COP(32),
  /**
   * <code>CRC = 33;</code>
   */
  CRC(33),
  /**
   * <code>CUP = 34;</code>
   */
  CUP(34),
  /**
   * <code>CVE = 35;</code>
   */
  CVE(35),
  /**
   * <code>CYP = 36;</code>
   */
  CYP(36),
  /**
   * <code>CZK = 37;</code>
   */
  CZK(37),
  /**
   * <code>DJF = 38;</code>
   */
  DJF(38),
  /**
   * <code>DKK = 39;</code>
   */
  DKK(39),
  /**
   * <code>DOP = 40;</code>
   */
  DOP(40),
  /**
   * <code>DZD = 41;</code>
   */
  DZD(41),
  /**
   * <code>ECS = 42;</code>
   */
  ECS(42),
  /**
   * <code>EEK = 43;</code>
   */
  EEK(43),
  /**
   * <code>EGP = 44;</code>
   */
  EGP(44),
  /**
   * <code>ERN = 45;</code>
   */
  ERN(45),
  /**
   * <code>ETB = 46;</code>
   */
  ETB(46),
  /**
   * <code>FJD = 47;</code>
   */
  FJD(47),
  /**
   * <code>FKP = 48;</code>
   */
  FKP(48),
  /**
   * <pre>
   * Great Britain Pounds
   * </pre>
   *
   * <code>GBP = 49;</code>
   */
  GBP(49),
  /**
   * <code>GEL = 50;</code>
   */
  GEL(50),
  /**
   * <code>GHS = 51;</code>
   */
  GHS(51),
  /**
   * <code>GIP = 52;</code>
   */
  GIP(52),
  /**
   * <code>GMD = 53;</code>
   */
  GMD(53),
  /**
   * <code>GNF = 54;</code>
   */
  GNF(54),
  /**
   * <code>GTQ = 55;</code>
   */
  GTQ(55),
  /**
   * <code>GWP = 56;</code>
   */
  GWP(56),
  /**
   * <code>GYD = 57;</code>
   */
  GYD(57),
  /**
   * <code>HKD = 58;</code>
   */
  HKD(58),
  /**
   * <code>HNL = 59;</code>
   */
  HNL(59),
  /**
   * <code>HRK = 60;</code>
   */
  HRK(60),
  /**
   * <code>HTG = 61;</code>
   */
  HTG(61),
  /**
   * <code>HUF = 62;</code>
   */
  HUF(62),
  /**
   * <code>IDR = 63;</code>
   */
  IDR(63),
  /**
   * <code>ILS = 64;</code>
   */
  ILS(64),
  /**
   * <code>INR = 65;</code>
   */
  INR(65),
  /**
   * <code>IQD = 66;</code>
   */
  IQD(66),
  /**
   * <code>IRR = 67;</code>
   */
  IRR(67),
  /**
   * <code>ISK = 68;</code>
   */
  ISK(68),
  /**
   * <code>JMD = 69;</code>
   */
  JMD(69),
  /**
   * <code>JOD = 70;</code>
   */
  JOD(70),
  /**
   * <code>JPY = 71;</code>
   */
  JPY(71),
  /**
   * <code>KES = 72;</code>
   */
  KES(72),
  /**
   * <code>KGS = 73;</code>
   */
  KGS(73),
  /**
   * <code>KHR = 74;</code>
   */
  KHR(74),
  /**
   * <code>KIP = 75;</code>
   */
  KIP(75),
  /**
   * <code>KMF = 76;</code>
   */
  KMF(76),
  /**
   * <code>KPW = 77;</code>
   */
  KPW(77),
  /**
   * <code>KRW = 78;</code>
   */
  KRW(78),
  /**
   * <code>KWD = 79;</code>
   */
  KWD(79),
  /**
   * <code>KYD = 80;</code>
   */
  KYD(80),
  /**
   * <code>KZT = 81;</code>
   */
  KZT(81),
  /**
   * <code>LAK = 82;</code>
   */
  LAK(82),
  /**
   * <code>LBP = 83;</code>
   */
  LBP(83),
  /**
   * <code>LKR = 84;</code>
   */
  LKR(84),
  /**
   * <code>LRD = 85;</code>
   */
  LRD(85),
  /**
   * <code>LSL = 86;</code>
   */
  LSL(86),
  /**
   * <code>LTL = 87;</code>
   */
  LTL(87),
  /**
   * <code>LVL = 88;</code>
   */
  LVL(88),
  /**
   * <code>LYD = 89;</code>
   */
  LYD(89),
  /**
   * <code>MAD = 90;</code>
   */
  MAD(90),
  /**
   * <code>MDL = 91;</code>
   */
  MDL(91),
  /**
   * <code>MGA = 92;</code>
   */
  MGA(92),
  /**
   * <code>MGF = 93;</code>
   */
  MGF(93),
  /**
   * <code>MKD = 94;</code>
   */
  MKD(94),
  /**
   * <code>MMK = 95;</code>
   */
  MMK(95),
  /**
   * <code>MNT = 96;</code>
   */
  MNT(96),
  /**
   * <code>MOP = 97;</code>
   */
  MOP(97),
  /**
   * <code>MRO = 98;</code>
   */
  MRO(98),
  /**
   * <code>MTL = 99;</code>
   */
  MTL(99),
  /**
   * <code>MUR = 100;</code>
   */
  MUR(100),
  /**
   * <code>MVR = 101;</code>
   */
  MVR(101),
  /**
   * <code>MWK = 102;</code>
   */
  MWK(102),
  /**
   * <code>MXN = 103;</code>
   */
  MXN(103),
  /**
   * <code>MYR = 104;</code>
   */
  MYR(104),
  /**
   * <code>MZM = 105;</code>
   */
  MZM(105),
  /**
   * <code>NAD = 106;</code>
   */
  NAD(106),
  /**
   * <code>NGN = 107;</code>
   */
  NGN(107),
  /**
   * <code>NIO = 108;</code>
   */
  NIO(108),
  /**
   * <code>NOK = 109;</code>
   */
  NOK(109),
  /**
   * <code>NPR = 110;</code>
   */
  NPR(110),
  /**
   * <code>NZD = 111;</code>
   */
  NZD(111),
  /**
   * <code>OMR = 112;</code>
   */
  OMR(112),
  /**
   * <code>PAB = 113;</code>
   */
  PAB(113),
  /**
   * <code>PEN = 114;</code>
   */
  PEN(114),
  /**
   * <code>PGK = 115;</code>
   */
  PGK(115),
  /**
   * <code>PHP = 116;</code>
   */
  PHP(116),
  /**
   * <code>PKR = 117;</code>
   */
  PKR(117),
  /**
   * <code>PLN = 118;</code>
   */
  PLN(118),
  /**
   * <code>PYG = 119;</code>
   */
  PYG(119),
  /**
   * <code>QAR = 120;</code>
   */
  QAR(120),
  /**
   * <code>RON = 121;</code>
   */
  RON(121),
  /**
   * <code>RSD = 122;</code>
   */
  RSD(122),
  /**
   * <code>RUB = 123;</code>
   */
  RUB(123),
  /**
   * <code>RWF = 124;</code>
   */
  RWF(124),
  /**
   * <code>SAR = 125;</code>
   */
  SAR(125),
  /**
   * <code>SBD = 126;</code>
   */
  SBD(126),
  /**
   * <code>SCR = 127;</code>
   */
  SCR(127),
  /**
   * <code>SDD = 128;</code>
   */
  SDD(128),
  /**
   * <code>SEK = 129;</code>
   */
  SEK(129),
  /**
   * <code>SGD = 130;</code>
   */
  SGD(130),
  /**
   * <code>SHP = 131;</code>
   */
  SHP(131),
  /**
   * <code>SIT = 132;</code>
   */
  SIT(132),
  /**
   * <code>SKK = 133;</code>
   */
  SKK(133),
  /**
   * <code>SLL = 134;</code>
   */
  SLL(134),
  /**
   * <code>SOS = 135;</code>
   */
  SOS(135),
  /**
   * <code>SRD = 136;</code>
   */
  SRD(136),
  /**
   * <code>STD = 137;</code>
   */
  STD(137),
  /**
   * <code>SVC = 138;</code>
   */
  SVC(138),
  /**
   * <code>SYP = 139;</code>
   */
  SYP(139),
  /**
   * <code>SZL = 140;</code>
   */
  SZL(140),
  /**
   * <code>THB = 141;</code>
   */
  THB(141),
  /**
   * <code>TJS = 142;</code>
   */
  TJS(142),
  /**
   * <code>TMM = 143;</code>
   */
  TMM(143),
  /**
   * <code>TOP = 144;</code>
   */
  TOP(144),
  /**
   * <code>TRY = 145;</code>
   */
  TRY(145),
  /**
   * <code>TTD = 146;</code>
   */
  TTD(146),
  /**
   * <code>TWD = 147;</code>
   */
  TWD(147),
  /**
   * <code>TZS = 148;</code>
   */
  TZS(148),
  /**
   * <code>UAH = 149;</code>
   */
  UAH(149),
  /**
   * <code>UGX = 150;</code>
   */
  UGX(150),
  /**
   * <code>UYU = 151;</code>
   */
  UYU(151),
  /**
   * <code>UZS = 152;</code>
   */
  UZS(152),
  /**
   * <code>VEF = 153;</code>
   */
  VEF(153),
  /**
   * <code>VND = 154;</code>
   */
  VND(154),
  /**
   * <code>VUV = 155;</code>
   */
  VUV(155),
  /**
   * <code>WST = 156;</code>
   */
  WST(156),
  /**
   * <code>XAF = 157;</code>
   */
  XAF(157),
  /**
   * <code>XCD = 158;</code>
   */
  XCD(158),
  /**
   * <code>XOF = 159;</code>
   */
  XOF(159),
  /**
   * <code>XPF = 160;</code>
   */
  XPF(160),
  /**
   * <code>YER = 161;</code>
   */
  YER(161),
  /**
   * <pre>
   * CS Dinar of Serbia and Montenegro
   * </pre>
   *
   * <code>YUM = 162;</code>
   */
  YUM(162),
  /**
   * <code>ZAR = 163;</code>
   */
  ZAR(163),
  /**
   * <code>ZMK = 164;</code>
   */
  ZMK(164),
  /**
   * <code>ZWD = 165;</code>
   */
  ZWD(165),
  /**
   * <code>BYN = 166;</code>
   */
  BYN(166),
  /**
   * <code>SDG = 167;</code>
   */
  SDG(167),
  /**
   * <code>ZMW = 168;</code>
   */
  ZMW(168),
  /**
   * <code>MRU = 169;</code>
   */
  MRU(169),
  /**
   * <code>TND = 170;</code>
   */
  TND(170),
  /**
   * <code>SSP = 171;</code>
   */
  SSP(171),
  /**
   * <code>MZN = 172;</code>
   */
  MZN(172),
  /**
   * A new constant needs the next free value and a matching case in byValue, or reading it back
   * gives null.
   */
  ;

  private Currency(int value) {
    this.value = value;
  }

  /** Get this enum type according to the given int value. */
  public static Currency byValue(int value) {
    // The cases must stay in step with the constants, since nothing ties the two lists together.
    switch (value) {
      case 1:
        return USD;
      case 2:
        return EUR;
      case 3:
        return AED;
      case 4:
        return AFA;
      case 5:
        return ALL;
      case 6:
        return AMD;
      case 7:
        return ANG;
      case 8:
        return AOA;
      case 9:
        return ARS;
      case 10:
        return AUD;
      case 11:
        return AWG;
      case 12:
        return AZN;
      case 13:
        return BAM;
      case 14:
        return BBD;
      case 15:
        return BDT;
      case 16:
        return BGN;
      case 17:
        return BHD;
      case 18:
        return BIF;
      case 19:
        return BMD;
      case 20:
        return BND;
      case 21:
        return BOB;
      case 22:
        return BRL;
      case 23:
        return BSD;
      case 24:
        return BWP;
      case 25:
        return BYR;
      case 26:
        return BZD;
      case 27:
        return CAD;
      case 28:
        return CDF;
      case 29:
        return CHF;
      case 30:
        return CLP;
      case 31:
        return CNY;
      case 32:
        return COP;
      case 33:
        return CRC;
      case 34:
        return CUP;
      case 35:
        return CVE;
      case 36:
        return CYP;
      case 37:
        return CZK;
      case 38:
        return DJF;
      case 39:
        return DKK;
      case 40:
        return DOP;
      case 41:
        return DZD;
      case 42:
        return ECS;
      case 43:
        return EEK;
      case 44:
        return EGP;
      case 45:
        return ERN;
      case 46:
        return ETB;
      case 47:
        return FJD;
      case 48:
        return FKP;
      case 49:
        return GBP;
      case 50:
        return GEL;
      case 51:
        return GHS;
      case 52:
        return GIP;
      case 53:
        return GMD;
      case 54:
        return GNF;
      case 55:
        return GTQ;
      case 56:
        return GWP;
      case 57:
        return GYD;
      case 58:
        return HKD;
      case 59:
        return HNL;
      case 60:
        return HRK;
      case 61:
        return HTG;
      case 62:
        return HUF;
      case 63:
        return IDR;
      case 64:
        return ILS;
      case 65:
        return INR;
      case 66:
        return IQD;
      case 67:
        return IRR;
      case 68:
        return ISK;
      case 69:
        return JMD;
      case 70:
        return JOD;
      case 71:
        return JPY;
      case 72:
        return KES;
      case 73:
        return KGS;
      case 74:
        return KHR;
      case 75:
        return KIP;
      case 76:
        return KMF;
      case 77:
        return KPW;
      case 78:
        return KRW;
      case 79:
        return KWD;
      case 80:
        return KYD;
      case 81:
        return KZT;
      case 82:
        return LAK;
      case 83:
        return LBP;
      case 84:
        return LKR;
      case 85:
        return LRD;
      case 86:
        return LSL;
      case 87:
        return LTL;
      case 88:
        return LVL;
      case 89:
        return LYD;
      case 90:
        return MAD;
      case 91:
        return MDL;
      case 92:
        return MGA;
      case 93:
        return MGF;
      case 94:
        return MKD;
      case 95:
        return MMK;
      case 96:
        return MNT;
      case 97:
        return MOP;
      case 98:
        return MRO;
      case 99:
        return MTL;
      case 100:
        return MUR;
      case 101:
        return MVR;
      case 102:
        return MWK;
      case 103:
        return MXN;
      case 104:
        return MYR;
      case 105:
        return MZM;
      case 106:
        return NAD;
      case 107:
        return NGN;
      case 108:
        return NIO;
      case 109:
        return NOK;
      case 110:
        return NPR;
      case 111:
        return NZD;
      case 112:
        return OMR;
      case 113:
        return PAB;
      case 114:
        return PEN;
      case 115:
        return PGK;
      case 116:
        return PHP;
      case 117:
        return PKR;
      case 118:
        return PLN;
      case 119:
        return PYG;
      case 120:
        return QAR;
      case 121:
        return RON;
      case 122:
        return RSD;
      case 123:
        return RUB;
      case 124:
        return RWF;
      case 125:
        return SAR;
      case 126:
        return SBD;
      case 127:
        return SCR;
      case 128:
        return SDD;
      case 129:
        return SEK;
      case 130:
        return SGD;
      case 131:
        return SHP;
      case 132:
        return SIT;
      case 133:
        return SKK;
      case 134:
        return SLL;
      case 135:
        return SOS;
      case 136:
        return SRD;
      case 137:
        return STD;
      case 138:
        return SVC;
      case 139:
        return SYP;
      case 140:
        return SZL;
      case 141:
        return THB;
      case 142:
        return TJS;
      case 143:
        return TMM;
      case 144:
        return TOP;
      case 145:
        return TRY;
      case 146:
        return TTD;
      case 147:
        return TWD;
      case 148:
        return TZS;
      case 149:
        return UAH;
      case 150:
        return UGX;
      case 151:
        return UYU;
      case 152:
        return UZS;
      case 153:
        return VEF;
      case 154:
        return VND;
      case 155:
        return VUV;
      case 156:
        return WST;
      case 157:
        return XAF;
      case 158:
        return XCD;
      case 159:
        return XOF;
      case 160:
        return XPF;
      case 161:
        return YER;
      case 162:
        return YUM;
      case 163:
        return ZAR;
      case 164:
        return ZMK;
      case 165:
        return ZWD;
      case 166:
        return BYN;
      case 167:
        return SDG;
      case 168:
        return ZMW;
      case 169:
        return MRU;
      case 170:
        return TND;
      case 171:
        return SSP;
      case 172:
        return MZN;
      // Unknown values, such as 0, a negative number or anything above 172, give null rather than
      // an exception. A Currency read from newer data can therefore be null, and a message holding
      // it then fails its required-field check.
      default:
      return null;
    }
  }

  /** Returns the serialized value of this enum constant. */
  public final int value;

  /** The currency's ISO code, as the constant is named. */
  public final String code = name();

  /** The currency of the ISO code; null for a code this API does not know. */
  public static Currency parse(String code) {
    for (Currency currency : values()) {
      if (currency.code.equals(code)) {
        return currency;
      }
    }
    return null;
  }

  /** The currency of the serialized value (byValue). */
  public static Currency of(int value) {
    return byValue(value);
  }
}
