package com.hp.webapp.tablerock;

import com.hp.webapp.tablerock.synthesizer.AdvancedContentTag;

/**
 * The content of DeviceTextMap.jsp, the synthesizer page of the text-only
 * view: as Advanced.jsp's content, it gives its body (the redirect to the
 * controller) the controller, the device request and the URL type, and runs
 * the body once.
 */
public class SingleContentTag extends AdvancedContentTag {
}
