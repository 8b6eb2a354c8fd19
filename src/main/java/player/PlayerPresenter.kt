package player

/** The type of VlcLiveStreamsActivity's unusedPresenter field, which nothing sets or reads. */
interface PlayerPresenter
