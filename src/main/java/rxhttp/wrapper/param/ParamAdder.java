/*
 * Declares chained adders that put multipart pieces onto a Param (files, raw parts,
 * header-qualified bodies, whole byte arrays or ranges), each returning the self type P.
 */
package rxhttp.wrapper.param;

import annotations.NonNull;
import annotations.Nullable;

import items.ParamItem;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ParamAdder<P extends Param<P>> extends IFile<P> {
    @Override
    P addFile(@NonNull ParamItem item);

    P addPart(@NonNull MultipartBody.Part part);

    P addHeadersPart(@Nullable Headers headers, @NonNull RequestBody body);

    P addBodyPart(@NonNull RequestBody body);

    /**
     * offset and byteCount select the slice of content that is sent.
     */
    P addByteRangePart(@Nullable MediaType mediaType, byte[] content, int offset, int byteCount);

    P addFormDataPart(@NonNull String name, @Nullable String fileName, @NonNull RequestBody body);

    P addBytesPart(@Nullable MediaType mediaType, byte[] content);
}
