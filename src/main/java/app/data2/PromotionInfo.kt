package app.data2

/** The customer's promotion state on the home screen; the screen publishes a default one. */
class PromotionInfo
