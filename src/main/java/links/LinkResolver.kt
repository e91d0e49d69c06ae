package links

import app.deeplink.DeepLinkResolver

/** The deep link resolver under the name the widget factories and the event module take it by; it hands every call on. */
class LinkResolver(resolver: DeepLinkResolver) : DeepLinkResolver by resolver
