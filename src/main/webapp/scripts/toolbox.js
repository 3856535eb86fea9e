// The toolbox's shared script, included by the page header.

// Whether a text is a whole number of zero or more.
function isNonNegativeInt(text)
{
    return /^[0-9]+$/.test(text);
}

// Goes to a button's link.
function buttonLink(url)
{
    window.location = url;
}
