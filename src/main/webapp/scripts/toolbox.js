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
