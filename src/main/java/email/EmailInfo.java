/*
 * Immutable holder for an email address, subject and body, whose toString labels each of the three
 * values.
 */
package email;

import androidx.activity.f_2;

public final class EmailInfo {
	public final String email;
	public final String subject;
	public final String body;

	public EmailInfo(String email, String subject, String body) {
		this.email = email;
		this.subject = subject;
		this.body = body;
	}

	@Override
	public final String toString() {
		// The builder carries the text up to the body label; f_2.m receives the body and the
		// closing text.
		return f_2.m(new StringBuilder("EmailInfo{email='").append(email).append("', subject='").append(subject)
				.append("', body='"), body, "'}");
	}
}
