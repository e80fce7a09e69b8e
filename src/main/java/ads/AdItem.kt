package ads

/**
 * One house ad as AdsResultListener reads it from the "ads" document. [link] is the ad's urlApp.
 * AdsResultListener passes 128 as the last value; nothing reads it.
 */
class AdItem(
    val id: Long,
    val name: String,
    val description: String,
    val link: String,
    val imageUrl: String,
    val videoUrl: String,
    val buttonText: String,
    val flags: Int
)
