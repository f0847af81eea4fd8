package com.dradevel.onlineshopping;

/**
 * The return policy, on the screen of Contact_Us.
 */
public class Return extends Contact_Us {

    public Return() {
        title = R.string.return_title;
        text = R.string.return_text;
    }
}
