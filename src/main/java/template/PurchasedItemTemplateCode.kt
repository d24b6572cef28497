package template

/**
 * Page templates of a purchased item, by the template code the server sends; every code is shown
 * with the default template.
 */
enum class PurchasedItemTemplateCode(val code: Long) {
    DEFAULT(0L)
}
