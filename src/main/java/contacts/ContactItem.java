/*
 * An immutable title and link pair whose string form is only the title.
 */
package contacts;

/**
 * One way to get in touch: its title and its link (a URL, a phone number or an e-mail address).
 */
public final class ContactItem {
    public final String title;
    public final String link;

    public ContactItem(String title, String link) {
        this.title = title;
        this.link = link;
    }

    @Override
    public String toString() {
        return title;
    }
}
