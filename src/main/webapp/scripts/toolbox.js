// The toolbox's shared script, included by the page header.
