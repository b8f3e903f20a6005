/**
 * @file event_detector.c
 * EVENT_DETECTOR: configures one Event Trigger Logic (ETL) channel of an ERU unit.
 */
#include "event_detector.h"

#define EVENT_DETECTOR_EXICON_LD_Pos (1U)
#define EVENT_DETECTOR_EXICON_RE_Pos (2U)  /* FE follows at bit 3 */
#define EVENT_DETECTOR_EXICON_SS_Pos (8U)
#define EVENT_DETECTOR_EXICON_NA_Pos (10U)
#define EVENT_DETECTOR_EXICON_NB_Pos (11U)
/* The bits that this app sets: LD, RE, FE, SS, NA and NB. PE, OCS and FL are left as they are. */
#define EVENT_DETECTOR_EXICON_Msk (0x0F0EU)

void EVENT_DETECTOR_Init(const EVENT_DETECTOR_t *const handle)
{
  uint32_t exicon = handle->eru->EXICON[handle->channel] & ~EVENT_DETECTOR_EXICON_Msk;

  exicon |= (uint32_t)handle->autoclear << EVENT_DETECTOR_EXICON_LD_Pos;
  exicon |= (uint32_t)handle->edge << EVENT_DETECTOR_EXICON_RE_Pos;
  exicon |= (uint32_t)handle->source << EVENT_DETECTOR_EXICON_SS_Pos;
  exicon |= (uint32_t)handle->invert_a << EVENT_DETECTOR_EXICON_NA_Pos;
  exicon |= (uint32_t)handle->invert_b << EVENT_DETECTOR_EXICON_NB_Pos;
  handle->eru->EXICON[handle->channel] = exicon;
}
