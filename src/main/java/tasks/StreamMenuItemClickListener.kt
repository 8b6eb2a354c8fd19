package tasks

/** VlcLiveStreamsActivity's name for the live screens' row menu listener. */
typealias StreamMenuItemClickListener<A> = StreamMenuClickListener<A>
