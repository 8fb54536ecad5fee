/*
 * Declares the localized texts the app shows, one getter per text, each returning a String. Most
 * getters take nothing, and a few take one, two or four Strings that are passed by position.
 * Callers reach an implementation through calls such as getStateManager in SendMessagePresenter,
 * which uses textH1 to compose the text sent along with an amount. The last members serve the user
 * page's license field and the taximeter screen, as their own comments say.
 */
package app.locale;

public interface LocalizedStrings {
    /**
     * Adding or removing a member here obliges every implementation to change with it. The getters
     * come in lettered families: the lowercase families a to j run to variant 4, and the other
     * families run to 3.
     */
    String textA();

    String textA0(String str);

    String textA1();

    String textA2();

    String textA3();

    String textB();

    String textB0();

    String textB1();

    String textB2();

    String textB3();

    String textC(String str);

    String textC0(String str);

    String textC1();

    String textC2();

    String textC3();

    String textD();

    String textD0();

    String textD1();

    String textD2();

    String textD3();

    String textE();

    String textE0();

    String textE1(String str);

    String textE2();

    String textE3();

    String textF();

    String textF0();

    String textF1();

    String textF2();

    String textF3();

    String textG();

    String textG0();

    String textG1();

    String textG2();

    String textG3();

    String textH();

    String textH0();

    /**
     * SendMessagePresenter calls this with four arguments in order: the driver's full name, the
     * driver id or car number chosen by the search type (or an empty string), the recipient's
     * display name and the recipient's phone number. The result is appended after the optional
     * message text, so reordering these parameters changes the sent text.
     */
    String textH1(String str, String str2, String str3, String str4);

    String textH2();

    String textH3();

    String textI();

    String textI0();

    String textI1();

    String textI2();

    String textI3();

    String textJ();

    String textJ0();

    String textJ1();

    String textJ2();

    String textJ3();

    String textK();

    String textK0();

    String textK1();

    String textK2();

    String textK3(String str);

    String textL();

    String textL0();

    String textL1();

    String textL2();

    String textL3();

    String textM();

    String textM0();

    String textM1();

    String textM2();

    String textM3();

    String textN();

    String textN0();

    String textN1();

    String textN2();

    String textN3();

    String textO();

    String textO0();

    String textO1();

    String textO2();

    String textO3(String str);

    String textP();

    String textP0();

    String textP1();

    String textP2();

    String textP3();

    String textQ();

    String textQ0();

    String textQ1();

    String textQ2();

    String textQ3();

    String textR();

    String textR0();

    String textR1(String str);

    String textR2();

    String textR3();

    String textS();

    String textS0();

    String textS1();

    String textS2();

    String textS3();

    String textT();

    String textT0();

    String textT1();

    String textT2();

    String textT3();

    String textU();

    String textU0();

    String textU1();

    String textU2();

    String textU3();

    String textV();

    String textV0(String str);

    String textV1();

    String textV2();

    String textV3();

    String textW();

    String textW0(String str);

    String textW1();

    String textW2();

    String textW3();

    String textX();

    String textX0();

    String textX1();

    String textX2();

    String textX3();

    String textY();

    String textY0();

    String textY1();

    String textY2();

    String textY3();

    String textZ();

    String textZ0();

    String textZ1();

    String textZ2();

    String textZ3();

    String texta();

    String texta0();

    String texta1(String str);

    String texta2(String str);

    String texta3();

    String texta4();

    String textb();

    String textb0();

    String textb1();

    String textb2();

    String textb3();

    String textb4();

    String textc();

    String textc0();

    String textc1();

    String textc2();

    String textc3();

    String textc4();

    String textd();

    String textd0();

    String textd1();

    String textd2();

    String textd3();

    String textd4();

    String texte();

    String texte0();

    String texte1();

    String texte2();

    String texte3();

    String texte4();

    String textf();

    String textf0();

    String textf1();

    String textf2();

    String textf3(String str);

    String textf4();

    String textg();

    String textg0(String str);

    String textg1();

    String textg2();

    String textg3();

    String textg4();

    String texth();

    String texth0();

    String texth1(String str);

    String texth2();

    String texth3();

    String texth4();

    String texti();

    String texti0(String str);

    String texti1();

    String texti2();

    String texti3();

    String texti4();

    String textj();

    String textj0();

    String textj1();

    String textj2();

    String textj3();

    String textj4();

    String textk();

    String textk0(String str);

    String textk1();

    String textk2();

    String textk3(String str);

    String textl(String str);

    String textl0();

    String textl1();

    String textl2();

    String textl3();

    String textm();

    String textm0(String str);

    String textm1();

    String textm2();

    String textm3();

    String textn();

    String textn0();

    String textn1();

    String textn2();

    /**
     * Like textv0, textx2 and textz, this takes two Strings by position. Callers and
     * implementations must agree on their order, because the types cannot tell the two apart.
     */
    String textn3(String str, String str2);

    String texto();

    String texto0();

    String texto1();

    String texto2();

    String texto3(String str);

    String textp();

    String textp0();

    String textp1();

    String textp2();

    String textp3();

    String textq();

    String textq0();

    String textq1();

    String textq2();

    String textq3();

    String textr();

    String textr0();

    String textr1();

    String textr2();

    String textr3();

    String texts();

    String texts0();

    String texts1();

    String texts2(String str);

    String texts3();

    String textt(String str);

    String textt0();

    String textt1(String str);

    String textt2();

    String textt3();

    String textu();

    String textu0();

    String textu1(String str);

    String textu2();

    String textu3();

    String textv();

    String textv0(String str, String str2);

    String textv1();

    String textv2();

    String textv3();

    String textw(String str);

    String textw0();

    String textw1();

    String textw2();

    String textw3();

    String textx();

    String textx0();

    String textx1();

    String textx2(String str, String str2);

    String textx3();

    String texty();

    String texty0();

    String texty1();

    String texty2(String str);

    String texty3();

    String textz(String str, String str2);

    String textz0();

    String textz1();

    String textz2();

    String textz3();

    // The license field of the user page's form (app.auth.presenter.AuthPresenter).
    String licenseHint();

    String licenseError();

    String licenseMessage();

    /** The taximeter's notice while the connection is not ready (app.screen.TaximeterControl). */
    String getWaitingLabel();

    /** What the taximeter shows for a trip paid in advance in place of its amount. */
    String getPaidLabel();
}
