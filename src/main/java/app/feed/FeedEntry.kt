package app.feed

import app.common.Item

/** One entry of a feed, wrapping the item it shows; its id is the item's id. */
class FeedEntry(val item: Item)
