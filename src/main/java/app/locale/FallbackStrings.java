/*
 * Implements every LocalizedStrings method by building a placeholder from a fixed key and the
 * call's arguments, all through the private helper text. Each method passes its own key, equal to
 * its name except for the two label getters, and forwards its parameters in declaration order.
 * Nothing is looked up or cached, so equal arguments always give equal strings. The result is
 * never null, because at least the key comes back.
 */
package app.locale;

/**
 * The app's texts, by language number (app.dispatch4.MapUtils numbers the languages a to n here,
 * as LocaleStringsAtoN; 9: English), and the built-in texts used when no translation is found
 * (DistanceFormatProvider). The texts themselves are not in the tree (the obfuscated
 * LocalizedStrings names none of them): each gives its own key, followed by the values it is
 * given, as a missing resource shows.
 */
public final class FallbackStrings implements LocalizedStrings {
    public final int language;

    /**
     * Any int is accepted unchecked; LocaleStringsPtoV delegates to an instance made with 9.
     */
    public FallbackStrings(int language) {
        this.language = language;
    }

    /**
     * Returns the key alone for no values; otherwise the key, one space and the values joined by
     * single spaces, so ("textn3", "a", "b") gives "textn3 a b". String.join writes a null value
     * as "null". A value that itself contains spaces is not marked off, so "a b" passed as one
     * value and a and b passed as two read the same.
     */
    private static String text(String key, String... values) {
        // The length test keeps argument-free keys without a trailing space: joining an empty
        // array gives an empty string, so key plus " " plus that join would end in a space.
        return values.length == 0 ? key : key + " " + String.join(" ", values);
    }

    /**
     * textA() gives "textA"; the same holds for every method that takes nothing, each returning
     * its key unchanged.
     */
    @Override public String textA() { return text("textA"); }
    /**
     * One argument comes after a single space: textA0("Ann") gives "textA0 Ann", and textA0(null)
     * gives "textA0 null".
     */
    @Override public String textA0(String str) { return text("textA0", str); }
    @Override public String textA1() { return text("textA1"); }
    @Override public String textA2() { return text("textA2"); }
    @Override public String textA3() { return text("textA3"); }
    /**
     * The whole textB group takes no value, so textB0() through textB3() return their keys
     * unchanged.
     */
    @Override public String textB() { return text("textB"); }
    @Override public String textB0() { return text("textB0"); }
    @Override public String textB1() { return text("textB1"); }
    @Override public String textB2() { return text("textB2"); }
    @Override public String textB3() { return text("textB3"); }
    /**
     * textC("3") gives "textC 3"; the argument is copied in as given, untrimmed.
     */
    @Override public String textC(String str) { return text("textC", str); }
    /**
     * textC0 keeps its own key, so textC0("3") gives "textC0 3", distinct from textC's result for
     * the same input.
     */
    @Override public String textC0(String str) { return text("textC0", str); }
    @Override public String textC1() { return text("textC1"); }
    @Override public String textC2() { return text("textC2"); }
    @Override public String textC3() { return text("textC3"); }
    /**
     * textD through textD3 likewise return "textD", "textD0" and so on.
     */
    @Override public String textD() { return text("textD"); }
    @Override public String textD0() { return text("textD0"); }
    @Override public String textD1() { return text("textD1"); }
    @Override public String textD2() { return text("textD2"); }
    @Override public String textD3() { return text("textD3"); }
    @Override public String textE() { return text("textE"); }
    @Override public String textE0() { return text("textE0"); }
    /**
     * textE1("x") gives "textE1 x"; its neighbours E, E0, E2 and E3 take no argument.
     */
    @Override public String textE1(String str) { return text("textE1", str); }
    @Override public String textE2() { return text("textE2"); }
    @Override public String textE3() { return text("textE3"); }
    @Override public String textF() { return text("textF"); }
    @Override public String textF0() { return text("textF0"); }
    @Override public String textF1() { return text("textF1"); }
    @Override public String textF2() { return text("textF2"); }
    @Override public String textF3() { return text("textF3"); }
    @Override public String textG() { return text("textG"); }
    @Override public String textG0() { return text("textG0"); }
    @Override public String textG1() { return text("textG1"); }
    @Override public String textG2() { return text("textG2"); }
    @Override public String textG3() { return text("textG3"); }
    @Override public String textH() { return text("textH"); }
    @Override public String textH0() { return text("textH0"); }
    /**
     * All four values follow in parameter order: textH1("a", "b", "c", "d") gives "textH1 a b c
     * d". Swapping two arguments swaps their places in the output.
     */
    @Override public String textH1(String str, String str2, String str3, String str4) { return text("textH1", str, str2, str3, str4); }
    @Override public String textH2() { return text("textH2"); }
    @Override public String textH3() { return text("textH3"); }
    @Override public String textI() { return text("textI"); }
    @Override public String textI0() { return text("textI0"); }
    @Override public String textI1() { return text("textI1"); }
    @Override public String textI2() { return text("textI2"); }
    @Override public String textI3() { return text("textI3"); }
    @Override public String textJ() { return text("textJ"); }
    @Override public String textJ0() { return text("textJ0"); }
    @Override public String textJ1() { return text("textJ1"); }
    @Override public String textJ2() { return text("textJ2"); }
    @Override public String textJ3() { return text("textJ3"); }
    @Override public String textK() { return text("textK"); }
    @Override public String textK0() { return text("textK0"); }
    @Override public String textK1() { return text("textK1"); }
    @Override public String textK2() { return text("textK2"); }
    /**
     * textK3("7") gives "textK3 7"; keys are case-sensitive, so textk3("7") further down gives
     * "textk3 7".
     */
    @Override public String textK3(String str) { return text("textK3", str); }
    @Override public String textL() { return text("textL"); }
    @Override public String textL0() { return text("textL0"); }
    @Override public String textL1() { return text("textL1"); }
    @Override public String textL2() { return text("textL2"); }
    @Override public String textL3() { return text("textL3"); }
    @Override public String textM() { return text("textM"); }
    @Override public String textM0() { return text("textM0"); }
    @Override public String textM1() { return text("textM1"); }
    @Override public String textM2() { return text("textM2"); }
    @Override public String textM3() { return text("textM3"); }
    /**
     * The textN group has no parameters, so each call returns its key, for example textN2() is
     * "textN2".
     */
    @Override public String textN() { return text("textN"); }
    @Override public String textN0() { return text("textN0"); }
    @Override public String textN1() { return text("textN1"); }
    @Override public String textN2() { return text("textN2"); }
    @Override public String textN3() { return text("textN3"); }
    @Override public String textO() { return text("textO"); }
    @Override public String textO0() { return text("textO0"); }
    @Override public String textO1() { return text("textO1"); }
    @Override public String textO2() { return text("textO2"); }
    /**
     * textO3("km") gives "textO3 km".
     */
    @Override public String textO3(String str) { return text("textO3", str); }
    @Override public String textP() { return text("textP"); }
    @Override public String textP0() { return text("textP0"); }
    @Override public String textP1() { return text("textP1"); }
    @Override public String textP2() { return text("textP2"); }
    @Override public String textP3() { return text("textP3"); }
    @Override public String textQ() { return text("textQ"); }
    @Override public String textQ0() { return text("textQ0"); }
    @Override public String textQ1() { return text("textQ1"); }
    @Override public String textQ2() { return text("textQ2"); }
    @Override public String textQ3() { return text("textQ3"); }
    @Override public String textR() { return text("textR"); }
    @Override public String textR0() { return text("textR0"); }
    /**
     * textR1("12") gives "textR1 12".
     */
    @Override public String textR1(String str) { return text("textR1", str); }
    @Override public String textR2() { return text("textR2"); }
    @Override public String textR3() { return text("textR3"); }
    @Override public String textS() { return text("textS"); }
    @Override public String textS0() { return text("textS0"); }
    @Override public String textS1() { return text("textS1"); }
    @Override public String textS2() { return text("textS2"); }
    @Override public String textS3() { return text("textS3"); }
    @Override public String textT() { return text("textT"); }
    @Override public String textT0() { return text("textT0"); }
    @Override public String textT1() { return text("textT1"); }
    @Override public String textT2() { return text("textT2"); }
    @Override public String textT3() { return text("textT3"); }
    @Override public String textU() { return text("textU"); }
    @Override public String textU0() { return text("textU0"); }
    @Override public String textU1() { return text("textU1"); }
    @Override public String textU2() { return text("textU2"); }
    @Override public String textU3() { return text("textU3"); }
    @Override public String textV() { return text("textV"); }
    /**
     * textV0("v") gives "textV0 v"; compare textv0 further down, which takes two values.
     */
    @Override public String textV0(String str) { return text("textV0", str); }
    @Override public String textV1() { return text("textV1"); }
    @Override public String textV2() { return text("textV2"); }
    @Override public String textV3() { return text("textV3"); }
    @Override public String textW() { return text("textW"); }
    /**
     * textW0("w") gives "textW0 w".
     */
    @Override public String textW0(String str) { return text("textW0", str); }
    @Override public String textW1() { return text("textW1"); }
    @Override public String textW2() { return text("textW2"); }
    @Override public String textW3() { return text("textW3"); }
    @Override public String textX() { return text("textX"); }
    @Override public String textX0() { return text("textX0"); }
    @Override public String textX1() { return text("textX1"); }
    @Override public String textX2() { return text("textX2"); }
    @Override public String textX3() { return text("textX3"); }
    @Override public String textY() { return text("textY"); }
    @Override public String textY0() { return text("textY0"); }
    @Override public String textY1() { return text("textY1"); }
    @Override public String textY2() { return text("textY2"); }
    @Override public String textY3() { return text("textY3"); }
    @Override public String textZ() { return text("textZ"); }
    @Override public String textZ0() { return text("textZ0"); }
    @Override public String textZ1() { return text("textZ1"); }
    @Override public String textZ2() { return text("textZ2"); }
    @Override public String textZ3() { return text("textZ3"); }
    /**
     * From here keys begin in lowercase; Java string keys are case-sensitive, so "texta" and
     * "textA" differ. Groups texta through textj run to suffix 4, one more than the uppercase
     * groups.
     */
    @Override public String texta() { return text("texta"); }
    @Override public String texta0() { return text("texta0"); }
    /**
     * texta1("p") gives "texta1 p".
     */
    @Override public String texta1(String str) { return text("texta1", str); }
    /**
     * texta2("p") gives "texta2 p"; it follows the same one-argument rule with its own key.
     */
    @Override public String texta2(String str) { return text("texta2", str); }
    @Override public String texta3() { return text("texta3"); }
    @Override public String texta4() { return text("texta4"); }
    @Override public String textb() { return text("textb"); }
    @Override public String textb0() { return text("textb0"); }
    @Override public String textb1() { return text("textb1"); }
    @Override public String textb2() { return text("textb2"); }
    @Override public String textb3() { return text("textb3"); }
    @Override public String textb4() { return text("textb4"); }
    /**
     * textc through textc4 take nothing and each return its key, five keys per group as in every
     * group from texta to textj.
     */
    @Override public String textc() { return text("textc"); }
    @Override public String textc0() { return text("textc0"); }
    @Override public String textc1() { return text("textc1"); }
    @Override public String textc2() { return text("textc2"); }
    @Override public String textc3() { return text("textc3"); }
    @Override public String textc4() { return text("textc4"); }
    @Override public String textd() { return text("textd"); }
    @Override public String textd0() { return text("textd0"); }
    @Override public String textd1() { return text("textd1"); }
    @Override public String textd2() { return text("textd2"); }
    @Override public String textd3() { return text("textd3"); }
    @Override public String textd4() { return text("textd4"); }
    @Override public String texte() { return text("texte"); }
    @Override public String texte0() { return text("texte0"); }
    @Override public String texte1() { return text("texte1"); }
    @Override public String texte2() { return text("texte2"); }
    @Override public String texte3() { return text("texte3"); }
    @Override public String texte4() { return text("texte4"); }
    @Override public String textf() { return text("textf"); }
    @Override public String textf0() { return text("textf0"); }
    @Override public String textf1() { return text("textf1"); }
    @Override public String textf2() { return text("textf2"); }
    /**
     * textf3("x") gives "textf3 x".
     */
    @Override public String textf3(String str) { return text("textf3", str); }
    @Override public String textf4() { return text("textf4"); }
    @Override public String textg() { return text("textg"); }
    /**
     * textg0("x") gives "textg0 x".
     */
    @Override public String textg0(String str) { return text("textg0", str); }
    @Override public String textg1() { return text("textg1"); }
    @Override public String textg2() { return text("textg2"); }
    @Override public String textg3() { return text("textg3"); }
    @Override public String textg4() { return text("textg4"); }
    @Override public String texth() { return text("texth"); }
    @Override public String texth0() { return text("texth0"); }
    /**
     * texth1("n") gives "texth1 n", while texth0 above returns just "texth0".
     */
    @Override public String texth1(String str) { return text("texth1", str); }
    @Override public String texth2() { return text("texth2"); }
    @Override public String texth3() { return text("texth3"); }
    @Override public String texth4() { return text("texth4"); }
    @Override public String texti() { return text("texti"); }
    /**
     * texti0("5") gives "texti0 5".
     */
    @Override public String texti0(String str) { return text("texti0", str); }
    @Override public String texti1() { return text("texti1"); }
    @Override public String texti2() { return text("texti2"); }
    @Override public String texti3() { return text("texti3"); }
    @Override public String texti4() { return text("texti4"); }
    @Override public String textj() { return text("textj"); }
    @Override public String textj0() { return text("textj0"); }
    @Override public String textj1() { return text("textj1"); }
    @Override public String textj2() { return text("textj2"); }
    @Override public String textj3() { return text("textj3"); }
    @Override public String textj4() { return text("textj4"); }
    @Override public String textk() { return text("textk"); }
    /**
     * textk0 and textk3 both take one value: textk0("a") gives "textk0 a" and textk3("a") gives
     * "textk3 a".
     */
    @Override public String textk0(String str) { return text("textk0", str); }
    @Override public String textk1() { return text("textk1"); }
    @Override public String textk2() { return text("textk2"); }
    @Override public String textk3(String str) { return text("textk3", str); }
    /**
     * Unlike most bare-letter keys, textl takes a value: textl("q") gives "textl q".
     */
    @Override public String textl(String str) { return text("textl", str); }
    @Override public String textl0() { return text("textl0"); }
    @Override public String textl1() { return text("textl1"); }
    @Override public String textl2() { return text("textl2"); }
    @Override public String textl3() { return text("textl3"); }
    @Override public String textm() { return text("textm"); }
    /**
     * textm0("m") gives "textm0 m"; nothing here bounds the argument's length, so the result grows
     * with it.
     */
    @Override public String textm0(String str) { return text("textm0", str); }
    @Override public String textm1() { return text("textm1"); }
    @Override public String textm2() { return text("textm2"); }
    @Override public String textm3() { return text("textm3"); }
    @Override public String textn() { return text("textn"); }
    @Override public String textn0() { return text("textn0"); }
    @Override public String textn1() { return text("textn1"); }
    @Override public String textn2() { return text("textn2"); }
    /**
     * Two values are joined in order: textn3("1", "2") gives "textn3 1 2", and textn3(null, "2")
     * gives "textn3 null 2".
     */
    @Override public String textn3(String str, String str2) { return text("textn3", str, str2); }
    @Override public String texto() { return text("texto"); }
    @Override public String texto0() { return text("texto0"); }
    @Override public String texto1() { return text("texto1"); }
    @Override public String texto2() { return text("texto2"); }
    /**
     * texto3("o") gives "texto3 o".
     */
    @Override public String texto3(String str) { return text("texto3", str); }
    @Override public String textp() { return text("textp"); }
    @Override public String textp0() { return text("textp0"); }
    @Override public String textp1() { return text("textp1"); }
    @Override public String textp2() { return text("textp2"); }
    @Override public String textp3() { return text("textp3"); }
    @Override public String textq() { return text("textq"); }
    @Override public String textq0() { return text("textq0"); }
    @Override public String textq1() { return text("textq1"); }
    @Override public String textq2() { return text("textq2"); }
    @Override public String textq3() { return text("textq3"); }
    @Override public String textr() { return text("textr"); }
    @Override public String textr0() { return text("textr0"); }
    @Override public String textr1() { return text("textr1"); }
    @Override public String textr2() { return text("textr2"); }
    @Override public String textr3() { return text("textr3"); }
    @Override public String texts() { return text("texts"); }
    @Override public String texts0() { return text("texts0"); }
    @Override public String texts1() { return text("texts1"); }
    /**
     * texts2("s") gives "texts2 s".
     */
    @Override public String texts2(String str) { return text("texts2", str); }
    @Override public String texts3() { return text("texts3"); }
    /**
     * textt("a") gives "textt a", and textt1 below gives "textt1 a" for the same input.
     */
    @Override public String textt(String str) { return text("textt", str); }
    @Override public String textt0() { return text("textt0"); }
    @Override public String textt1(String str) { return text("textt1", str); }
    @Override public String textt2() { return text("textt2"); }
    @Override public String textt3() { return text("textt3"); }
    @Override public String textu() { return text("textu"); }
    @Override public String textu0() { return text("textu0"); }
    /**
     * textu1("u") gives "textu1 u".
     */
    @Override public String textu1(String str) { return text("textu1", str); }
    @Override public String textu2() { return text("textu2"); }
    @Override public String textu3() { return text("textu3"); }
    @Override public String textv() { return text("textv"); }
    /**
     * textv0("x", "y") gives "textv0 x y".
     */
    @Override public String textv0(String str, String str2) { return text("textv0", str, str2); }
    @Override public String textv1() { return text("textv1"); }
    @Override public String textv2() { return text("textv2"); }
    @Override public String textv3() { return text("textv3"); }
    /**
     * textw("z") gives "textw z".
     */
    @Override public String textw(String str) { return text("textw", str); }
    @Override public String textw0() { return text("textw0"); }
    @Override public String textw1() { return text("textw1"); }
    @Override public String textw2() { return text("textw2"); }
    @Override public String textw3() { return text("textw3"); }
    @Override public String textx() { return text("textx"); }
    @Override public String textx0() { return text("textx0"); }
    @Override public String textx1() { return text("textx1"); }
    /**
     * textx2("3", "4") gives "textx2 3 4"; the order of the two values is kept.
     */
    @Override public String textx2(String str, String str2) { return text("textx2", str, str2); }
    @Override public String textx3() { return text("textx3"); }
    @Override public String texty() { return text("texty"); }
    @Override public String texty0() { return text("texty0"); }
    @Override public String texty1() { return text("texty1"); }
    /**
     * texty2("y") gives "texty2 y".
     */
    @Override public String texty2(String str) { return text("texty2", str); }
    @Override public String texty3() { return text("texty3"); }
    /**
     * textz("a", "b") gives "textz a b".
     */
    @Override public String textz(String str, String str2) { return text("textz", str, str2); }
    @Override public String textz0() { return text("textz0"); }
    @Override public String textz1() { return text("textz1"); }
    @Override public String textz2() { return text("textz2"); }
    @Override public String textz3() { return text("textz3"); }
    /**
     * The license texts follow the argument-free rule: licenseError() gives "licenseError".
     */
    @Override public String licenseHint() { return text("licenseHint"); }
    @Override public String licenseError() { return text("licenseError"); }
    @Override public String licenseMessage() { return text("licenseMessage"); }
    /**
     * The label getters drop the get prefix from their key: getWaitingLabel() gives "waitingLabel"
     * and getPaidLabel() gives "paidLabel". The key in the output therefore does not equal the
     * method name here.
     */
    @Override public String getWaitingLabel() { return text("waitingLabel"); }
    @Override public String getPaidLabel() { return text("paidLabel"); }
}
