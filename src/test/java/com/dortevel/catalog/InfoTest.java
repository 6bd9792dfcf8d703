/*
 * Checks the information screens reached from the drawer: the contact and feedback forms, with
 * their field checks and what the test server receives, then the two-tab terms screen and the
 * screen names sent to analytics.
 */
package com.dortevel.catalog;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortevel.catalog.ui.fragment.ContactUs;
import com.dortevel.catalog.ui.fragment.HelpAndFeedback;
import com.dortevel.catalog.ui.fragment.Screen_1;
import com.dortevel.catalog.ui.fragment.TermsAndPrivacyParent;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.VolleyApp;
import com.instappy.studioj.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InfoTest extends AppTest {

    @Test
    public void contactUsChecksTheFormAndSendsTheMessage() {
        tapDrawer("Contact Us");
        // a reply without its response detail is a failed request: the form stays
        reply(screen(ContactUs.class), Constants.RequestParam.CONTACT_US, "{}");
        screen(ContactUs.class);
        type(R.id.editTextName, "Meera");
        type(R.id.editTextEmail, "meera@");
        type(R.id.editTextMessage, "Do you ship to Pune?");
        // An email without a domain part is refused before anything is sent.
        tap(R.id.submitButton);
        waitForToast("Email is empty or invalid");
        type(R.id.editTextEmail, "meera@example.com");
        tap(R.id.submitButton);
        waitForToast("Request Submitted");
        screen(Screen_1.class);
        // The message just sent is the last one the test server recorded.
        Map<String, String> message = server.contactMessages().get(server.contactMessages().size() - 1);
        assertEquals("Do you ship to Pune?", message.get("message"));
        assertEquals("meera@example.com", message.get("email"));
    }

    @Test
    public void helpAndFeedbackSendsOrCancels() {
        tapDrawer("Help and Feedback");
        // As on the contact form, a failed FEEDBACK reply keeps the form open.
        reply(screen(HelpAndFeedback.class), Constants.RequestParam.FEEDBACK, "{}");
        screen(HelpAndFeedback.class);
        type(R.id.editName, "Meera");
        type(R.id.editMessage, "Great app");
        tap(R.id.btn_send);
        // Name and message alone are refused, because the title is checked too.
        waitForToast("Title is empty or invalid");
        type(R.id.editTitle, "Praise");
        tap(R.id.btn_send);
        waitForToast("Request Submitted");
        screen(Screen_1.class);
        assertEquals("Praise", server.feedbackMessages().get(server.feedbackMessages().size() - 1).get("title"));

        tapDrawer("Help and Feedback");
        screen(HelpAndFeedback.class);
        // Cancel leaves without sending and goes back home.
        tap(R.id.btn_cancel);
        screen(Screen_1.class);
    }

    @Test
    public void termsAndPrivacyShowAsTwoTabs() {
        tapDrawer("Terms And Conditions");
        TermsAndPrivacyParent terms = screen(TermsAndPrivacyParent.class);
        // The first child of the sliding tabs view is the strip that holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) terms.getView().findViewById(R.id.sliding_tabs)).getChildAt(0);
        assertEquals("Terms and Conditions", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Privacy Policy", ((TextView) tabs.getChildAt(1)).getText().toString());
        ViewPager pager = (ViewPager) terms.getView().findViewById(R.id.viewpager);
        tap(tabs.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        // The pager holds both pages once the privacy page is laid out.
        waitUntil("privacy text", () -> pager.getChildCount() == 2);
    }

    @Test
    public void screenNamesReachAnalytics() {
        tapDrawer("Contact Us");
        screen(ContactUs.class);
        // The tracker's list of sent screen names is kept and read again as more screens are sent.
        List<String> sent = ((VolleyApp) activity.getApplication()).getTracker().getScreensSent();
        waitUntil("screen names", () -> sent.contains("Contact Us"));
        // Home was sent at launch, before the drawer was used. The list's contents serve as the
        // failure message.
        assertTrue(sent.toString(), sent.contains("Home"));
    }
}
