package com.hp.webapp.tablerock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import printers.StandInPrinter;

/** The fax set-up wizard: its steps, Back and Cancel. */
public class FaxSetupWizardTest {

    /**
     * Prefix of each step's page path; the back and cancelPath values asserted and posted below
     * are built from it.
     */
    private static final String STEP = "/products/PhxAiO/fax/faxSetup/syn_set_fax_setup_";

    private final ToolboxClient browser = new ToolboxClient();

    /** The wizard's first step, from the fax links page's link. */
    private String start(String device) throws Exception {
        // The fax links page is position 7 of the fax category.
        Matcher wizard = Pattern.compile("<a href=\"([^\"]*)\"><font class=\"ilf\">Fax Set-up Wizard")
            .matcher(browser.browse(SynthesizerTest.link(device, "fax", "7")));
        // The find result is not checked; with no link, group(1) throws IllegalStateException.
        wizard.find();
        return browser.browse(wizard.group(1));
    }

    /**
     * Submits a step's form as a browser does: its hidden fields with the
     * fields given, and altContent set, as its script sets it, to the value
     * of the field chosen (validName, back, cancelPath...).
     */
    private String submit(String page, String choice, String... fields) throws Exception {
        // A LinkedHashMap keeps the page's field order; a given field with a hidden field's name
        // replaces its value but keeps its place.
        Map form = new LinkedHashMap();
        // Only hidden inputs written with type, name and value in this exact order are picked up.
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(page);
        while (hidden.find()) {
            form.put(hidden.group(1), hidden.group(2));
        }
        for (int i = 0; i < fields.length; i += 2) {
            form.put(fields[i], fields[i + 1]);
        }
        // For example, choice "back" puts the back field's value, a step path such as STEP +
        // "UserInformation.jsp", into altContent.
        form.put("altContent", form.get(choice));
        List posted = new ArrayList();
        Iterator it = form.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry field = (Map.Entry) it.next();
            posted.add(field.getKey());
            posted.add(field.getValue());
        }
        return browser.submit("/", page, (String[]) posted.toArray(new String[posted.size()]));
    }

    @Test
    public void setUpFromStartToFinish() throws Exception {
        String page = submit(start("USB001"), "validName");
        page = submit(page, "validName", "Name", "Bo Quinn", "FaxCompanyName", "Quinn Ltd");
        page = submit(page, "validName", "DialPrefixUsed", "1", "DialPrefixValue", "8");
        // Two no answers, to distinctive ring and to a dedicated fax line, lead to the fax number
        // step, checked next.
        page = submit(page, "noSelected", "DistinctiveRingServiceUsed", "0");
        page = submit(page, "noSelected", "DedicatedFaxLineUsed", "0");
        assertTrue(page.contains("name=\"FaxNumber\" id=\"FaxNumber\" SIZE=\"20\" MAXLENGTH=\"20\" VALUE=\"555 0100\""));
        page = submit(page, "validName", "FaxNumber", "555 0133");
        page = submit(page, "validName");
        assertTrue(page.contains("The fax settings were sent to hp LaserJet 3015 all-in-one."));

        Matcher settings = Pattern.compile("<a href=\"([^\"]*)\">Go to the fax settings").matcher(page);
        assertTrue(settings.find());
        page = browser.browse(settings.group(1));
        assertTrue(page.contains("name=\"Name\" id=\"Name\" / SIZE=\"40\" MAXLENGTH=\"40\" VALUE=\"Bo Quinn\""));
        assertTrue(page.contains("VALUE=\"Quinn Ltd\""));
        assertTrue(page.contains("VALUE=\"555 0133\""));
        StandInPrinter printer = (StandInPrinter) StandInPrinter.connectedPrinters().get(0);
        // The dial prefix and the fax line answer are checked on the printer itself, read from the
        // first connected printer.
        assertEquals("8", printer.get("DialPrefix.Value"));
        assertEquals("0", printer.get("FaxLine.DedicatedFaxLineUsed"));
    }

    @Test
    public void backShowsTheEarlierStepWithItsAnswer() throws Exception {
        String page = submit(start("USB003"), "validName");
        page = submit(page, "validName", "Name", "Cy", "FaxCompanyName", "Cy Co");
        assertTrue(page.contains("name=\"back\" value=\"" + STEP + "UserInformation.jsp\""));
        // goBack with the back path as altContent shows the step before, which must still hold the
        // name and company typed.
        page = submit(page, "back", "goBack", "true", "DialPrefixUsed", "0");
        assertTrue(page.contains("VALUE=\"Cy\""));
        assertTrue(page.contains("VALUE=\"Cy Co\""));
        // The earlier step's own back field now points to the first step.
        assertTrue(page.contains("name=\"back\" value=\"" + STEP + "Started.jsp\""));
    }

    @Test
    public void cancelAsksThenNoReturnsAndYesEndsTheWizard() throws Exception {
        String step = submit(start("USB003"), "validName");
        // Posting the cancelPath value as altContent leads to the confirmation while the step's
        // typed fields are sent with it.
        String conf = submit(step, "cancelPath", "cancelPath", STEP + "CancelConf.jsp", "Name", "Di",
            "FaxCompanyName", "Di Co");
        assertTrue(conf.contains("Cancel the Fax Set-up?"));
        // No on the confirmation is a Back to the step, which keeps the company name typed.
        step = submit(conf, "back", "goBack", "true");
        assertTrue(step.contains("VALUE=\"Di Co\""));

        conf = submit(step, "cancelPath", "cancelPath", STEP + "CancelConf.jsp");
        assertTrue(submit(conf, "validName", "canceled", "true").contains("The fax set-up was cancelled."));
        // the browser's Back, then Next: the wizard has ended, so it starts anew
        assertTrue(submit(step, "validName", "Name", "Di").contains("This wizard sets up hp LaserJet 3380 all-in-one"));
        // Starting again after the cancel shows a company name other than the one typed, so the
        // typed values were not kept.
        step = submit(start("USB003"), "validName");
        assertTrue(step.contains("VALUE=\"Harbour Books\""));
    }
}
