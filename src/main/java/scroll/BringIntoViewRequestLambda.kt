/*
 * Suspends while Relocation.bringIntoParentView runs for the stored node and repository.
 */
package scroll

import Ac.ShopProductRepository

import x8.Relocation

class BringIntoViewRequestLambda(
    val node: DateViewHolder,
    val repository: ShopProductRepository,
)
{
    suspend operator fun invoke() {
        Relocation.bringIntoParentView(node, repository)
    }
}
