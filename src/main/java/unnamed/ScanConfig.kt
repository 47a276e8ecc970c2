package unnamed

/**
 * What ScanResultManager needs besides the scanner: the image format of the camera's frames.
 */
class ScanConfig(val frameFormat: Int)
