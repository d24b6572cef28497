package content

import app.chat.content.CarouselChatMessageContent
import app.chat.content.ChatMessageContent
import app.chat.content.ChatMessageGroupContent
import app.chat.content.PathSegments
import app.chat.content.ShowHeaderMessageContent

/** A single chat or info row. */
typealias Message = ChatMessageContent

/** A carousel row holding the messages of one carousel. */
typealias Group = CarouselChatMessageContent

/** A row that stands for several bundled messages. */
typealias MessageBundle = ChatMessageGroupContent

/** The show header row at the top of the info space. */
typealias ShowHeader = ShowHeaderMessageContent

/** A deep-link path split into its segments. */
typealias NavigationPath = PathSegments
