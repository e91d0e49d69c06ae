package signing

/** The name ConcreteNotificationRepository gives the request signer. */
typealias RequestSigner = app.signing.RequestSigner
