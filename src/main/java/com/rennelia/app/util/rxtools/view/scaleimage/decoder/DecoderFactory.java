package com.rennelia.app.util.rxtools.view.scaleimage.decoder;

/**
 * A factory that can make instances of some {@link ImageDecoder} or {@link ImageRegionDecoder} class.
 * The factory will be used to create a new instance of a decoder class whenever one is required.
 * <p>
 * Since instances of {@link ImageDecoder} and {@link ImageRegionDecoder} may be used in background
 * threads, implementations should ensure that creating and initialising new instances is thread
 * safe, and that they do not share any state or reference any shared state.
 */
public interface DecoderFactory<T> {

    /**
     * Produce a new instance of a decoder.
     *
     * @return A new instance of your decoder class, which may be an implementation of {@link ImageDecoder} or
     * {@link ImageRegionDecoder}.
     */
    T make() throws IllegalAccessException, InstantiationException;
}
