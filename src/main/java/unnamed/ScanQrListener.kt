package unnamed

/**
 * The classic camera scan screen's navigator; its presenter acts through the view alone.
 */
interface ScanQrListener
