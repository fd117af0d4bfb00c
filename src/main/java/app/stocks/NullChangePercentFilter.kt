package app.stocks

import com.dalrotra.smezone.responseBean.ReturnsModel

// Predicate function – true if changePercent is null
val NullChangePercentFilter: (ReturnsModel) -> Boolean =
    NullChangePercentFilter@{ it.changePercent == null }
