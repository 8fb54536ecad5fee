/*
 * Gives a view model its localized strings and a receiver for job results.
 */
package action;

import locale.LocalizedStrings;

/**
 * What a view model is built on: the texts it shows and the receiver of its jobs' results.
 */
public interface ViewModelHost {
    LocalizedStrings strings();

    void onResult(Object result);
}
