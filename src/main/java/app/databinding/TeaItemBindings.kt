package app.databinding

/** One tea to pick in the common-tea screen (RecommendTeaAdapter) is TextViewRootBinding, as its click listener reads it. */
typealias ItemRecommendTeaBinding = TextViewRootBinding

/** One common tea in the common-tea screen's top list (TopTeaAdapter) is TextWithDividersBinding, as its click listener reads it. */
typealias ItemTopTeaBinding = TextWithDividersBinding

/** The encyclopedia's loading row (TeaAdapter) is the shared paged-list loading row. */
typealias ItemLoadingTeaBinding = ItemLoadingBinding
