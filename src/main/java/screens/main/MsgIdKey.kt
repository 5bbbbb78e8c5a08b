/*
 * Supplies each response's msgId as its lazy-list item key, ignoring the index.
 */
package screens.main

import conector.datacls.MainResponse

internal object MsgIdKey : (Int, MainResponse) -> Any {
    override fun invoke(index: Int, item: MainResponse): Any = item.msgId
}
