package app.model

/** A stored account profile: a name and the server credentials it signs in with. */
class Profile(
    @JvmField var id: Long,
    @JvmField var name: String,
    @JvmField var username: String,
    @JvmField var password: String,
    @JvmField var url: String,
    @JvmField var createdAt: Long,
    @JvmField var updatedAt: Long,
    @JvmField var avatar: String,
    @JvmField var locked: Boolean,
    @JvmField var type: Int
)
