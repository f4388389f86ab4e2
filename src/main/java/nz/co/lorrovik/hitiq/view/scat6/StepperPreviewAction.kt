package nz.co.lorrovik.hitiq.view.scat6

/** Stateless onValueChange lambda for preview */
private object StepperPreviewAction : () -> Unit {
    /**
     * Does nothing, so preview steppers can be pressed without side effects.
     */
    override fun invoke() {}
}
