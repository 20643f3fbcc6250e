/*
 * Unwraps Retrofit responses from the server's root envelope into plain results, turning null,
 * non-success or missing-data results into a NetBusinessResponseException. Each function runs the
 * request through NetRC.withResponse and throws RESPONSE_NULL when that yields null. When the
 * envelope code isn't SUCCESS it throws the server's own code and message; otherwise it returns
 * the envelope, its data or its list. The list variants also treat an empty list as an error,
 * RESPONSE_LIST_EMPTY, which ArchLoadingStateHandler turns into an empty page rather than a
 * failure.
 */
package com.mj.tms.base.arch.net

import com.jalnedor.service.net.NetRC
import com.mj.tms.base.arch.data.res.PageDataEntity
import com.mj.tms.base.arch.data.res.RootResponseDataEntity
import com.mj.tms.base.arch.data.res.RootResponseEntity
import com.mj.tms.base.arch.data.res.RootResponseListDataEntity
import com.mj.tms.base.arch.data.res.RootResponsePageListDataEntity
import retrofit2.Response

object ArchNetResponseFilter {

    /**
     * Checks only the code, so a successful envelope is returned even when it carries no data.
     */
    suspend fun withRootEntity(block: suspend () -> Response<RootResponseEntity>):
            RootResponseEntity {
        val response =
            NetRC.withResponse(block) ?: throw NetBusinessResponseException(NetBusinessResponseLocalCode.RESPONSE_NULL)
        if (response.code != NetBusinessResponseServerCode.SUCCESS) {
            throw NetBusinessResponseException(response.code, response.msg)
        } else {
            return response
        }
    }

    suspend fun <D> withData(block: suspend () -> Response<RootResponseDataEntity<D>>):
            D {
        val response =
            NetRC.withResponse(block) ?: throw NetBusinessResponseException(NetBusinessResponseLocalCode.RESPONSE_NULL)
        if (response.code != NetBusinessResponseServerCode.SUCCESS) {
            throw NetBusinessResponseException(response.code, response.msg)
        } else {
            // A success code with a null data field is still an error here, RESPONSE_DATA_NULL, so
            // callers never get null.
            return response.data ?: throw NetBusinessResponseException(NetBusinessResponseLocalCode.RESPONSE_DATA_NULL)
        }
    }

    suspend fun <D> withPageData(block: suspend () -> Response<RootResponsePageListDataEntity<D>>):
            PageDataEntity<D> {
        val response =
            NetRC.withResponse(block) ?: throw NetBusinessResponseException(NetBusinessResponseLocalCode.RESPONSE_NULL)
        if (response.code != NetBusinessResponseServerCode.SUCCESS) {
            throw NetBusinessResponseException(response.code, response.msg)
        } else {
            return response.data ?: throw NetBusinessResponseException(NetBusinessResponseLocalCode.RESPONSE_DATA_NULL)
        }
    }

    suspend fun <D> withPageListData(block: suspend () -> Response<RootResponsePageListDataEntity<D>>):
            List<D> {
        // Reuses withPageData for the envelope and null-data checks, then rejects a null or empty
        // content list.
        val data = withPageData(block)
        if (data.content.isNullOrEmpty()) {
            throw NetBusinessResponseException(NetBusinessResponseLocalCode.RESPONSE_LIST_EMPTY)
        } else {
            return data.content
        }
    }

    suspend fun <D> withListData(block: suspend () -> Response<RootResponseListDataEntity<D>>):
            List<D> {
        val response =
            NetRC.withResponse(block) ?: throw NetBusinessResponseException(NetBusinessResponseLocalCode.RESPONSE_NULL)
        if (response.code != NetBusinessResponseServerCode.SUCCESS) {
            throw NetBusinessResponseException(response.code, response.msg)
        } else {
            // For example, code 1 with data [] throws RESPONSE_LIST_EMPTY instead of returning an
            // empty list.
            if (response.data.isNullOrEmpty()) {
                throw NetBusinessResponseException(NetBusinessResponseLocalCode.RESPONSE_LIST_EMPTY)
            } else {
                return response.data!!
            }
        }
    }

}
