// The toolbox's shared script, included by the page header.

// Whether a text is a whole number of zero or more.
function isNonNegativeInt(text)
{
    return /^[0-9]+$/.test(text);
}

// Opens a document (a how-to topic) in a window of its own.
function openDocWindow(URL)
{
    window.open(URL, "hpDocument", "width=640,height=480,resizable=yes,scrollbars=yes");
}

// Opens a page in a new browser window.
function launchNew(URL)
{
    remoteWindow = window.open(URL);
}

// Shows a page in this window.
function buttonLink(URL)
{
    window.location.href = URL;
}

// Whether a text is a whole number greater than zero.
function isPositiveInt(text)
{
    return /^[0-9]+$/.test(text) && parseInt(text, 10) > 0;
}

// Whether a text is a fax or phone number (or empty): digits, spaces, - ( ) + * # and P or , (pause).
function isValidFaxNumber(text)
{
    return /^[0-9 ()+*#Pp,\-]*$/.test(text);
}

// Whether a text has only characters the device can show.
function isValidGeckoString(text)
{
    return /^[\x20-\x7E\xA0-\xFF]*$/.test(text);
}

// An alert of two lines.
function twoLineAlert(line1, line2)
{
    alert(line1 + "\n" + line2);
}

// The alert for a number that is not valid: what is wrong, what to do, the valid characters.
function invalidFaxNumAlert(line1, line2, validChars)
{
    alert(line1 + "\n" + line2 + "\n\n" + validChars);
}

// Whether a phone book entry number is in use (phbkEntries, from the page's phone book variables).
function isEntryOccupied(entry)
{
    for (var i = 0; i < phbkEntries.length; i++) {
        if (phbkEntries[i] == parseInt(entry, 10)) {
            return true;
        }
    }
    return false;
}

// Goes back to the page before.
function goBack()
{
    window.history.back();
}
